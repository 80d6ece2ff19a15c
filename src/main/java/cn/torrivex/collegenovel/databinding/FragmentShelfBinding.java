/*
 * Binds the bookshelf layout: a SwipeRefreshLayout root holding an included header and a
 * RecyclerView. Both inflate methods end in bind. bind wraps the header view in an
 * ItemBookshelfHeaderBinding, finds the list among the root's children and takes the refresh
 * layout from the root itself. It throws on the first child that is missing.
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

public final class FragmentShelfBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding for the header; its own widgets are reached through this field.
   */
  @NonNull
  public final ItemBookshelfHeaderBinding itemHeader;

  @NonNull
  public final RecyclerView shelfRv;

  /**
   * The same object as rootView, since the refresh layout is the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentShelfBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ItemBookshelfHeaderBinding itemHeader, @NonNull RecyclerView shelfRv,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.shelfRv = shelfRv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this layout's root is returned, with parent, if any, used for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_header;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // Built before shelf_rv is checked, so this wrapping runs even when the list turns out to be
      // missing.
      ItemBookshelfHeaderBinding binding_itemHeader = ItemBookshelfHeaderBinding.bind(itemHeader);

      id = R.id.shelf_rv;
      RecyclerView shelfRv = ViewBindings.findChildViewById(rootView, id);
      if (shelfRv == null) {
        break missingId;
      }

      // Taken by cast because it is the root; any other root class throws ClassCastException here.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new FragmentShelfBinding((SwipeRefreshLayout) rootView, binding_itemHeader, shelfRv,
          swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
