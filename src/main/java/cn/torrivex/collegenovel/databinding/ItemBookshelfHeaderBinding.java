package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

/**
 * Typed handles to the views of item_bookshelf_header, the bar above the shelf list: today's
 * reading time, the list/grid switch and the way to shelf management.
 */
public final class ItemBookshelfHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLayoutMode;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvReadTime;

  private ItemBookshelfHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLayoutMode, @NonNull TextView tvManage, @NonNull TextView tvReadTime) {
    this.rootView = rootView;
    this.tvLayoutMode = tvLayoutMode;
    this.tvManage = tvManage;
    this.tvReadTime = tvReadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookshelf_header, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called by FragmentShelfBinding on the view that fragment_shelf includes as item_header.
   */
  @NonNull
  public static ItemBookshelfHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_layout_mode;
      TextView tvLayoutMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutMode == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_read_time;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException.
      return new ItemBookshelfHeaderBinding((LinearLayout) rootView, tvLayoutMode, tvManage,
          tvReadTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
