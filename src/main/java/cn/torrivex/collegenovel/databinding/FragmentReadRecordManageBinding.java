/*
 * Binds the reading-record management layout: a FrameLayout root holding a top bar, a refreshable
 * list and two icon-and-label groups. Both inflate methods end in bind, which looks up nine
 * children in a fixed order. It throws on the first one missing and wraps the top bar in
 * LayoutTopBarBinding. Unlike the plain reading-record binding, the refresh layout here is a child
 * found by id, not the root.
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

public final class FragmentReadRecordManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivManageDelete;

  @NonNull
  public final ImageView ivManageSelect;

  @NonNull
  public final LinearLayout linearManageDelete;

  @NonNull
  public final LinearLayout linearManageSelect;

  @NonNull
  public final RecyclerView readRecordRv;

  /**
   * This refresh layout is a child of the FrameLayout root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * A nested binding rather than a View; the bar's widgets are reached through its fields.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvManageDelete;

  @NonNull
  public final TextView tvManageSelect;

  /**
   * Called only from bind after all nine lookups succeed.
   */
  private FragmentReadRecordManageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivManageDelete, @NonNull ImageView ivManageSelect,
      @NonNull LinearLayout linearManageDelete, @NonNull LinearLayout linearManageSelect,
      @NonNull RecyclerView readRecordRv, @NonNull SwipeRefreshLayout swipe,
      @NonNull LayoutTopBarBinding topBar, @NonNull TextView tvManageDelete,
      @NonNull TextView tvManageSelect) {
    this.rootView = rootView;
    this.ivManageDelete = ivManageDelete;
    this.ivManageSelect = ivManageSelect;
    this.linearManageDelete = linearManageDelete;
    this.linearManageSelect = linearManageSelect;
    this.readRecordRv = readRecordRv;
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
  public static FragmentReadRecordManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadRecordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.fragment_read_record_manage, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadRecordManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the exception names the first view absent in this
    // order, starting with iv_manage_delete.
    missingId: {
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

      id = R.id.read_record_rv;
      RecyclerView readRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (readRecordRv == null) {
        break missingId;
      }

      id = R.id.swipe;
      // Found by id among the root's children, since here it sits inside the FrameLayout root
      // instead of being the root.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Wraps the found top-bar view; the lookup above only checks that a view with this id
      // exists.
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

      // Throws ClassCastException if the root of this layout is not a FrameLayout.
      return new FragmentReadRecordManageBinding((FrameLayout) rootView, ivManageDelete,
          ivManageSelect, linearManageDelete, linearManageSelect, readRecordRv, swipe,
          binding_topBar, tvManageDelete, tvManageSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
