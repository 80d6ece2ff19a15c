/*
 * Wraps the book-detail layout so callers reach its views through typed fields instead of repeated
 * lookups. A caller gets an instance from an inflate method, which builds the tree from
 * R.layout.activity_book_detail and passes it on, or from bind when the tree already exists. bind
 * resolves eight child ids under the root in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does it run the private constructor with a root that
 * must be a FrameLayout.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

/**
 * 书籍详情。显示一本书的信息，可以进行添加到书架、开始阅读。
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * The root the layout was inflated or bound from; getRoot hands it back as the view to place on
   * screen or attach.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddShelf;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Holds the nested binding of the included top-bar layout, not the raw view, so that layout's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDescription;

  private ActivityBookDetailBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddShelf,
      @NonNull Button btnRead, @NonNull ImageView ivCover, @NonNull SwipeRefreshLayout swipe,
      @NonNull LayoutTopBarBinding topBar, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnAddShelf = btnAddShelf;
    this.btnRead = btnRead;
    this.ivCover = ivCover;
    this.swipe = swipe;
    this.topBar = topBar;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attaching, when asked,
    // is done below with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break out of this block leaves it naming the first
    // view that was not found; with btn_read absent, for example, the error reports btn_read's
    // resource name.
    missingId: {
      id = R.id.btn_add_shelf;
      Button btnAddShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShelf == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding only after the null check, so the constructor
      // receives a LayoutTopBarBinding.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ActivityBookDetailBinding((FrameLayout) rootView, btnAddShelf, btnRead, ivCover,
          swipe, binding_topBar, tvAuthor, tvBookName, tvDescription);
    }
    // Reached only through a break; the integer id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
