/*
 * Binds the reading-record layout, whose root is a SwipeRefreshLayout holding a RecyclerView. Both
 * inflate methods end in bind, which finds the list among the root's children and throws if it is
 * absent.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class FragmentReadRecordBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView readRecordRv;

  /**
   * Holds the same object as rootView, because the root view is itself the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentReadRecordBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView readRecordRv, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.readRecordRv = readRecordRv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own top view; attachment, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.fragment_read_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.read_record_rv;
      RecyclerView readRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (readRecordRv == null) {
        break missingId;
      }

      // Taken by cast, not by a child lookup, since it is the root itself; a root of any other
      // class throws ClassCastException here.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new FragmentReadRecordBinding((SwipeRefreshLayout) rootView, readRecordRv, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
