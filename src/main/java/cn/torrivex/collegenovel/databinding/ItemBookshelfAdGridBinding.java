/*
 * Binds item_bookshelf_ad_grid with the same structure as ItemBookshelfAdBinding. It differs only
 * in the layout it inflates and in wrapping the included view with LayoutNativeSelfGridBinding.
 * The root is a FrameLayout holding an ATNativeView and the included view; bind resolves both, and
 * the inflate overloads always end in bind.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

import com.anythink.nativead.api.ATNativeView;

public final class ItemBookshelfAdGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ATNativeView adContainer;

  /**
   * Nested binding created by LayoutNativeSelfGridBinding.bind from the self_render_view child.
   */
  @NonNull
  public final LayoutNativeSelfGridBinding selfRenderView;

  private ItemBookshelfAdGridBinding(@NonNull FrameLayout rootView,
      @NonNull ATNativeView adContainer, @NonNull LayoutNativeSelfGridBinding selfRenderView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.selfRenderView = selfRenderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfAdGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView adds the new root as the parent's last child, so parent
   * must then be non-null.
   */
  @NonNull
  public static ItemBookshelfAdGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookshelf_ad_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfAdGridBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ad_container;
      ATNativeView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.self_render_view;
      View selfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (selfRenderView == null) {
        break missingId;
      }
      // Runs only once self_render_view was found; exceptions from this nested bind are not turned
      // into the missing-id message.
      LayoutNativeSelfGridBinding binding_selfRenderView = LayoutNativeSelfGridBinding.bind(selfRenderView);

      // Casting the root assumes a FrameLayout root; any other root type throws a
      // ClassCastException.
      return new ItemBookshelfAdGridBinding((FrameLayout) rootView, adContainer,
          binding_selfRenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
