/*
 * Binds the layout_top_bar layout, with a LinearLayout root and four children: a back control, two
 * title text views and a status fill view. inflate creates the layout and passes it to bind, and
 * bind checks that each of the four ids exists before building the binding. It throws a
 * NullPointerException naming the first id that is absent.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This back control is a FrameLayout container, not an ImageView, so the layout must declare it
   * with that class.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Held as a plain View, so the layout may use any view class under view_status_fill.
   */
  @NonNull
  public final View viewStatusFill;

  private LayoutTopBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivBack,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the attach is done by the addView that
    // follows.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups go iv_back, tv_main_title, tv_sub_title, view_status_fill. If both titles are
    // absent, tv_main_title is the one reported.
    missingId: {
      id = R.id.iv_back;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new LayoutTopBarBinding((LinearLayout) rootView, ivBack, tvMainTitle, tvSubTitle,
          viewStatusFill);
    }
    // The name comes back in the package:type/entry form, for example ending in
    // id/view_status_fill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
