/*
 * Turns the fragment_novel_male layout into an object with typed references to its root
 * LinearLayout, a DslTabLayout, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads
 * route through bind, which checks the three ids in a fixed sequence and only then calls the
 * private constructor. The first absent id ends binding with a NullPointerException naming it.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

import com.angcyo.tablayout.DslTabLayout;

public final class FragmentNovelMaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final RecyclerView novelMaleTypeRv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentNovelMaleBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout dslTabLayout, @NonNull RecyclerView novelMaleTypeRv,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.dslTabLayout = dslTabLayout;
    this.novelMaleTypeRv = novelMaleTypeRv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_novel_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelMaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dsl_tab_layout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }

      // Assigning to a RecyclerView local casts the result, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      id = R.id.novel_male_type_rv;
      RecyclerView novelMaleTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (novelMaleTypeRv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout.
      return new FragmentNovelMaleBinding((LinearLayout) rootView, dslTabLayout, novelMaleTypeRv,
          swipe);
    }
    // Only the first failing id is reported; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
