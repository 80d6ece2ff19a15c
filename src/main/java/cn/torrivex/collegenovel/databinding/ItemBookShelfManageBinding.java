/*
 * Binds the item_book_shelf_manage layout, a LinearLayout row with a cover image, a delete
 * ImageView and three TextViews for name, author and progress. Its shape matches
 * ItemBookShelfBinding, except that the delete control is an ImageView found under
 * iv_manage_delete. Inflation always goes through bind, which requires all five children and
 * otherwise throws a NullPointerException naming the first absent id. The root is exposed twice,
 * through getRoot() and through linearShelfItem.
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

public final class ItemBookShelfManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivManageDelete;

  /**
   * Refers to the root itself, so it is never a distinct child view.
   */
  @NonNull
  public final LinearLayout linearShelfItem;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvReadProgress;

  private ItemBookShelfManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivManageDelete, @NonNull LinearLayout linearShelfItem,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvReadProgress) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivManageDelete = ivManageDelete;
    this.linearShelfItem = linearShelfItem;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvReadProgress = tvReadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-derived layout
   * parameters until a container adds it.
   */
  @NonNull
  public static ItemBookShelfManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_shelf_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfManageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup jumps past the return to the error path below, so the constructor only
    // ever receives non-null views.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_manage_delete;
      ImageView ivManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivManageDelete == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it needs no null check and does not change id.
      LinearLayout linearShelfItem = (LinearLayout) rootView;

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_read_progress;
      TextView tvReadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvReadProgress == null) {
        break missingId;
      }

      return new ItemBookShelfManageBinding((LinearLayout) rootView, ivCover, ivManageDelete,
          linearShelfItem, tvBookAuthor, tvBookName, tvReadProgress);
    }
    // getResourceName maps the integer id to a name such as package:id/tv_book_name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
