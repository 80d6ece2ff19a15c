/*
 * Binds the bookshelf management layout to typed fields. inflate builds the view tree from the
 * layout, and bind looks up each required child by id in a fixed order, stopping at the first one
 * not found. The found views are stored in final public fields. The FrameLayout root stays private
 * and is returned by getRoot, and the included top bar is wrapped in its own LayoutTopBarBinding.
 * Callers either inflate a fresh tree or bind a tree that already holds these ids, and both paths
 * end in the same bind checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class FragmentBookshelfManageBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bookshelfRv;

  @NonNull
  public final ImageView ivManageDelete;

  @NonNull
  public final ImageView ivManageSelect;

  @NonNull
  public final LinearLayout linearManageDelete;

  @NonNull
  public final LinearLayout linearManageSelect;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Nested binding for the included top bar; its inner views are reached through this field rather
   * than through separate fields here.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvManageDelete;

  @NonNull
  public final TextView tvManageSelect;

  private FragmentBookshelfManageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bookshelfRv, @NonNull ImageView ivManageDelete,
      @NonNull ImageView ivManageSelect, @NonNull LinearLayout linearManageDelete,
      @NonNull LinearLayout linearManageSelect, @NonNull SwipeRefreshLayout swipe,
      @NonNull LayoutTopBarBinding topBar, @NonNull TextView tvManageDelete,
      @NonNull TextView tvManageSelect) {
    this.rootView = rootView;
    this.bookshelfRv = bookshelfRv;
    this.ivManageDelete = ivManageDelete;
    this.ivManageSelect = ivManageSelect;
    this.linearManageDelete = linearManageDelete;
    this.linearManageSelect = linearManageSelect;
    this.swipe = swipe;
    this.topBar = topBar;
    this.tvManageDelete = tvManageDelete;
    this.tvManageSelect = tvManageSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the new root instead of the parent, which bind needs. The root is then attached by
    // hand. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bookshelf_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfManageBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.bookshelf_rv;
      RecyclerView bookshelfRv = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfRv == null) {
        break missingId;
      }

      id = R.id.iv_manage_delete;
      ImageView ivManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivManageDelete == null) {
        break missingId;
      }

      id = R.id.iv_manage_select;
      ImageView ivManageSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivManageSelect == null) {
        break missingId;
      }

      id = R.id.linear_manage_delete;
      LinearLayout linearManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearManageDelete == null) {
        break missingId;
      }

      id = R.id.linear_manage_select;
      LinearLayout linearManageSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearManageSelect == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The top bar is looked up as a plain View and handed to LayoutTopBarBinding.bind, which
      // builds the nested binding from it.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_manage_delete;
      TextView tvManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDelete == null) {
        break missingId;
      }

      id = R.id.tv_manage_select;
      TextView tvManageSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvManageSelect == null) {
        break missingId;
      }

      return new FragmentBookshelfManageBinding((FrameLayout) rootView, bookshelfRv,
          ivManageDelete, ivManageSelect, linearManageDelete, linearManageSelect, swipe,
          binding_topBar, tvManageDelete, tvManageSelect);
    }
    // Lookups run in the order above. For example, with both iv_manage_delete and swipe absent,
    // the message names iv_manage_delete, given as the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
