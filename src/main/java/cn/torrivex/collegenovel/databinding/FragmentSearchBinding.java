/*
 * Binds the search layout: a LinearLayout root with a search field, a back icon, a results list, a
 * search label, a banner container and a status-fill view. Both inflate methods end in bind. bind
 * checks six children in a fixed order and throws NullPointerException naming the first one
 * missing. No nested bindings are involved, so every field is a plain view taken straight from the
 * hierarchy.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameBottomBanner2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewStatusFill;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout frameBottomBanner2, @NonNull ImageView ivBack,
      @NonNull RecyclerView searchRv, @NonNull TextView tvSearch, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.frameBottomBanner2 = frameBottomBanner2;
    this.ivBack = ivBack;
    this.searchRv = searchRv;
    this.tvSearch = tvSearch;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root comes back; parent, if any, only shapes
    // its layout params here.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and id always holds the one being tried, so a layout lacking
    // both et_search and search_rv reports et_search.
    missingId: {
      id = R.id.et_search;
      // The generic lookup result is cast to EditText at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frame_bottom_banner2;
      FrameLayout frameBottomBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomBanner2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      // Accepts any View, so only absence, not a class mismatch, can fail this step.
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, etSearch, frameBottomBanner2,
          ivBack, searchRv, tvSearch, viewStatusFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
