/*
 * Binds the bookshop screen layout. bind checks twelve child ids in a fixed order, fails on the
 * first absent one, and hands the found views plus the root to the private constructor.
 * frameHomeContainer is not looked up; it is the root FrameLayout itself, so it and getRoot return
 * the same object. inflate builds the tree from the layout and then runs the same bind checks, so
 * both entry points give a fully filled binding or throw.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.torrivex.collegenovel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBookshopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameBookshopClose;

  /**
   * Same object as the root view; bind assigns it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout frameHomeContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final LinearLayout linearContinue;

  @NonNull
  public final LinearLayout linearHistory;

  @NonNull
  public final LinearLayout linearSearch;

  /**
   * Tab indicator of the MagicIndicator library type; bind finds it by id like the other children.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Kept as a plain View, so no narrower type is required of the view found under
   * view_status_fill.
   */
  @NonNull
  public final View viewStatusFill;

  private FragmentBookshopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameBookshopClose, @NonNull FrameLayout frameHomeContainer,
      @NonNull ImageView ivCover, @NonNull ImageView ivHomeBg,
      @NonNull LinearLayout linearContinue, @NonNull LinearLayout linearHistory,
      @NonNull LinearLayout linearSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvContent, @NonNull TextView tvContinue, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.frameBookshopClose = frameBookshopClose;
    this.frameHomeContainer = frameHomeContainer;
    this.ivCover = ivCover;
    this.ivHomeBg = ivHomeBg;
    this.linearContinue = linearContinue;
    this.linearHistory = linearHistory;
    this.linearSearch = linearSearch;
    this.magicIndicator = magicIndicator;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach, because attaching
    // would make it return parent instead of the new root. addView then attaches the root, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bookshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshopBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.frame_bookshop_close;
      FrameLayout frameBookshopClose = ViewBindings.findChildViewById(rootView, id);
      if (frameBookshopClose == null) {
        break missingId;
      }

      // No lookup here: the root itself is the home container, so this entry can never be the one
      // reported missing. A root that is not a FrameLayout fails here with a ClassCastException
      // before any later lookup.
      FrameLayout frameHomeContainer = (FrameLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.linear_continue;
      LinearLayout linearContinue = ViewBindings.findChildViewById(rootView, id);
      if (linearContinue == null) {
        break missingId;
      }

      id = R.id.linear_history;
      LinearLayout linearHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearHistory == null) {
        break missingId;
      }

      id = R.id.linear_search;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      // view_status_fill is the last check; passing it means all twelve lookups succeeded.
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      return new FragmentBookshopBinding((FrameLayout) rootView, frameBookshopClose,
          frameHomeContainer, ivCover, ivHomeBg, linearContinue, linearHistory, linearSearch,
          magicIndicator, tvContent, tvContinue, tvTitle, viewPager, viewStatusFill);
    }
    // id holds the first absent id. For example, if linear_search and tv_title are both missing,
    // only linear_search is reported. getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
