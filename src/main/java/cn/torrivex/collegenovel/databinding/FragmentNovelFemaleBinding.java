/*
 * Turns the fragment_novel_female layout into an object holding its root LinearLayout plus a
 * DslTabLayout, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and defers to
 * bind, which resolves the three children by id in that sequence. bind builds the holder only when
 * all three exist; otherwise it throws NullPointerException with the missing resource's name.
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

public final class FragmentNovelFemaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final RecyclerView novelFemaleTypeRv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentNovelFemaleBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout dslTabLayout, @NonNull RecyclerView novelFemaleTypeRv,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.dslTabLayout = dslTabLayout;
    this.novelFemaleTypeRv = novelFemaleTypeRv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The attach below runs only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_novel_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelFemaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dsl_tab_layout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }

      id = R.id.novel_female_type_rv;
      RecyclerView novelFemaleTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (novelFemaleTypeRv == null) {
        break missingId;
      }

      // The id is the plain name swipe and is looked up at any depth below the root, so the
      // refresh layout may wrap the list or sit beside it.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentNovelFemaleBinding((LinearLayout) rootView, dslTabLayout, novelFemaleTypeRv,
          swipe);
    }
    // If the tab layout is found but novel_female_type_rv is absent, id still holds
    // R.id.novel_female_type_rv here and the message ends in id/novel_female_type_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
