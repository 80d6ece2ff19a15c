/*
 * Gives typed access to the book-info screen: a cover image, a set of text views, an action row, a
 * refresh container and a recommendation list. inflate builds the tree from
 * R.layout.activity_book_info and calls bind. bind looks up fifteen child ids under a
 * ConstraintLayout root, one after another, and aborts on the first that is absent. Several fields
 * use this package's own widgets (CoverImageView, RefreshLayout, TitleBar, AccentBgTextView), so
 * the layout must declare those classes at those ids for the typed lookups to match.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.widget.AccentBgTextView;
import cn.torrivex.collegenovel.widget.CoverImageView;
import cn.torrivex.collegenovel.widget.RefreshLayout;
import cn.torrivex.collegenovel.widget.TitleBar;

/**
 * 书籍信息：显示书籍信息、推荐列表
 */
public final class ActivityBookInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout with another root type
   * fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flAction;

  @NonNull
  public final CoverImageView ivBook;

  /**
   * Bound as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View preferenceDividerAbove;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvRecommend;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvKey;

  /**
   * Declared with the AccentBgTextView type, unlike the other text fields, so that widget's own
   * methods are reachable directly.
   */
  @NonNull
  public final AccentBgTextView tvRead;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTro;

  @NonNull
  public final TextView tvWord;

  private ActivityBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flAction, @NonNull CoverImageView ivBook,
      @NonNull View preferenceDividerAbove, @NonNull RefreshLayout refresh,
      @NonNull RecyclerView rlvRecommend, @NonNull TitleBar titleBar,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvKey,
      @NonNull AccentBgTextView tvRead, @NonNull TextView tvRecommend, @NonNull TextView tvShelf,
      @NonNull TextView tvStatus, @NonNull TextView tvTro, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.ivBook = ivBook;
    this.preferenceDividerAbove = preferenceDividerAbove;
    this.refresh = refresh;
    this.rlvRecommend = rlvRecommend;
    this.titleBar = titleBar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvKey = tvKey;
    this.tvRead = tvRead;
    this.tvRecommend = tvRecommend;
    this.tvShelf = tvShelf;
    this.tvStatus = tvStatus;
    this.tvTro = tvTro;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a standalone root: no parent, so no layout parameters from one and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if any, only shapes the root's layout
    // parameters, and addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first so the code after the block can name whichever view was missing;
    // if tv_shelf were absent, the first eleven lookups would succeed and the message would carry
    // tv_shelf's resource name.
    missingId: {
      id = R.id.fl_action;
      LinearLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.iv_book;
      // The generic lookup takes its type from this variable, so a view of a different class at
      // iv_book fails here with ClassCastException rather than going down the missing-id path.
      CoverImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.preference_divider_above;
      View preferenceDividerAbove = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDividerAbove == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlv_recommend;
      RecyclerView rlvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommend == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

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

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AccentBgTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tro;
      TextView tvTro = ViewBindings.findChildViewById(rootView, id);
      if (tvTro == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views, which is what lets the
      // constructor's parameters be @NonNull.
      return new ActivityBookInfoBinding((ConstraintLayout) rootView, flAction, ivBook,
          preferenceDividerAbove, refresh, rlvRecommend, titleBar, tvBookAuthor, tvBookName, tvKey,
          tvRead, tvRecommend, tvShelf, tvStatus, tvTro, tvWord);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
