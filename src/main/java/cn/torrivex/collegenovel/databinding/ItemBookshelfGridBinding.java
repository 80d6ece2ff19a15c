/*
 * Binds the item_bookshelf_grid layout, a LinearLayout with a cover ImageView and two TextViews
 * for book name and progress. Both inflate overloads create the view and pass it to bind. bind
 * fetches the three children under the root and returns a binding with all of them set, or throws
 * a NullPointerException naming the first id it could not find.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class ItemBookshelfGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvProgress;

  private ItemBookshelfGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCover, @NonNull TextView tvBookName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivItemCover = ivItemCover;
    this.tvBookName = tvBookName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the row is inflated detached, so the caller must add it
   * to a container.
   */
  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookshelf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfGridBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The three lookups run in the order iv_item_cover, tv_book_name, tv_progress. For example, if
    // only tv_progress is absent, the first two succeed and id ends as tv_progress.
    missingId: {
      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemBookshelfGridBinding((LinearLayout) rootView, ivItemCover, tvBookName,
          tvProgress);
    }
    // getResourceName turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
