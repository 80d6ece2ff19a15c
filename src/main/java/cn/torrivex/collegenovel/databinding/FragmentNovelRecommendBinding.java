/*
 * Turns the fragment_novel_recommend layout into an object whose public fields reference eleven
 * views under a CoordinatorLayout root. These are an app bar, a DslTabLayout, a loading frame, an
 * image, three LinearLayouts and four RecyclerViews. The inflate overloads create the tree and
 * pass its root to bind, which resolves each id in field order and calls the private constructor
 * only when every lookup succeeds. Any absent id aborts binding with a NullPointerException naming
 * that resource.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentNovelRecommendBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its CoordinatorLayout type, so callers reach coordinator features
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarList;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final LinearLayout linearAllRank;

  @NonNull
  public final LinearLayout linearExchange;

  @NonNull
  public final LinearLayout linearList;

  /**
   * The four RecyclerView fields share one class and differ only by id, so the layout's ids alone
   * decide which list each field points to.
   */
  @NonNull
  public final RecyclerView novelChoiceRv;

  @NonNull
  public final RecyclerView novelRecommendRv;

  @NonNull
  public final RecyclerView novelTypeRv;

  @NonNull
  public final RecyclerView rankRv;

  private FragmentNovelRecommendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarList, @NonNull DslTabLayout dslTabLayout,
      @NonNull FrameLayout frameLoading, @NonNull ImageView ivExchange,
      @NonNull LinearLayout linearAllRank, @NonNull LinearLayout linearExchange,
      @NonNull LinearLayout linearList, @NonNull RecyclerView novelChoiceRv,
      @NonNull RecyclerView novelRecommendRv, @NonNull RecyclerView novelTypeRv,
      @NonNull RecyclerView rankRv) {
    this.rootView = rootView;
    this.appBarList = appBarList;
    this.dslTabLayout = dslTabLayout;
    this.frameLoading = frameLoading;
    this.ivExchange = ivExchange;
    this.linearAllRank = linearAllRank;
    this.linearExchange = linearExchange;
    this.linearList = linearList;
    this.novelChoiceRv = novelChoiceRv;
    this.novelRecommendRv = novelRecommendRv;
    this.novelTypeRv = novelTypeRv;
    this.rankRv = rankRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only by the explicit addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_novel_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups search every depth below rootView, so views nested inside other containers are found
    // the same way as direct children.
    missingId: {
      id = R.id.app_bar_list;
      AppBarLayout appBarList = ViewBindings.findChildViewById(rootView, id);
      if (appBarList == null) {
        break missingId;
      }

      id = R.id.dsl_tab_layout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }

      id = R.id.frame_loading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      // A view under iv_exchange that is not an ImageView throws ClassCastException on this
      // assignment rather than leaving the block.
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.linear_all_rank;
      LinearLayout linearAllRank = ViewBindings.findChildViewById(rootView, id);
      if (linearAllRank == null) {
        break missingId;
      }

      id = R.id.linear_exchange;
      LinearLayout linearExchange = ViewBindings.findChildViewById(rootView, id);
      if (linearExchange == null) {
        break missingId;
      }

      id = R.id.linear_list;
      LinearLayout linearList = ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.novel_choice_rv;
      RecyclerView novelChoiceRv = ViewBindings.findChildViewById(rootView, id);
      if (novelChoiceRv == null) {
        break missingId;
      }

      id = R.id.novel_recommend_rv;
      RecyclerView novelRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (novelRecommendRv == null) {
        break missingId;
      }

      id = R.id.novel_type_rv;
      RecyclerView novelTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (novelTypeRv == null) {
        break missingId;
      }

      // rank_rv is the last of eleven checks, so a missing rank list is reported only when all ten
      // before it were found.
      id = R.id.rank_rv;
      RecyclerView rankRv = ViewBindings.findChildViewById(rootView, id);
      if (rankRv == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the inflated root is not a
      // CoordinatorLayout.
      return new FragmentNovelRecommendBinding((CoordinatorLayout) rootView, appBarList,
          dslTabLayout, frameLoading, ivExchange, linearAllRank, linearExchange, linearList,
          novelChoiceRv, novelRecommendRv, novelTypeRv, rankRv);
    }
    // For example, if only frame_loading is absent, the checks stop there with id equal to
    // R.id.frame_loading, and the message ends in id/frame_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
