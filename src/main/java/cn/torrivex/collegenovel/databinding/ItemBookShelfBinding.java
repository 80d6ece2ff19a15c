/*
 * Binds the item_book_shelf layout, a LinearLayout row with a delete Button, a cover ImageView and
 * three TextViews for name, author and reading progress. bind looks up the five children under the
 * root, and both inflate overloads delegate to it, so every instance has all fields set. The root
 * itself is also exposed as linearShelfItem, so that field and getRoot() return the same object.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class ItemBookShelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivCover;

  /**
   * This is the same view as rootView, not a separate child, so listeners or state set through
   * either reference affect the one root.
   */
  @NonNull
  public final LinearLayout linearShelfItem;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvReadProgress;

  private ItemBookShelfBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView ivCover, @NonNull LinearLayout linearShelfItem,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvReadProgress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivCover = ivCover;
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

  @NonNull
  public static ItemBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The layout is inflated with attach set to
   * false, so the returned root is the row itself, and it is then added by hand.
   */
  @NonNull
  public static ItemBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // No lookup is needed because the root doubles as this view, so this step cannot fail and
      // leaves id unchanged. A failure on the next lookup reports tv_book_author, not this view.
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

      // This cast repeats the one above; both fail with a ClassCastException if the root is not a
      // LinearLayout.
      return new ItemBookShelfBinding((LinearLayout) rootView, btnDelete, ivCover, linearShelfItem,
          tvBookAuthor, tvBookName, tvReadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
