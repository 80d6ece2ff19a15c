/*
 * Binds the item_bookshelf_ad layout, a FrameLayout root holding an ATNativeView and an included
 * view that is wrapped in its own LayoutNativeSelfBinding. bind finds both under the root. Unlike
 * a plain child, the included view is passed to the nested binding's bind, so its children are
 * reached through selfRenderView.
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

public final class ItemBookshelfAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ATNativeView adContainer;

  /**
   * Holds the nested binding object, not the included View itself.
   */
  @NonNull
  public final LayoutNativeSelfBinding selfRenderView;

  private ItemBookshelfAdBinding(@NonNull FrameLayout rootView,
      @NonNull ATNativeView adContainer, @NonNull LayoutNativeSelfBinding selfRenderView) {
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
  public static ItemBookshelfAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookshelf_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfAdBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ad_container;
      ATNativeView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.self_render_view;
      // Looked up as a plain View, because only its presence is checked here before it is bound
      // below.
      View selfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (selfRenderView == null) {
        break missingId;
      }
      // This call comes after the null check, so anything it throws propagates unchanged instead
      // of going through the missing-id message below.
      LayoutNativeSelfBinding binding_selfRenderView = LayoutNativeSelfBinding.bind(selfRenderView);

      return new ItemBookshelfAdBinding((FrameLayout) rootView, adContainer, binding_selfRenderView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
