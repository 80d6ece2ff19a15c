/*
 * Binds the native_list_ad_item layout, which has a FrameLayout root holding an ATNativeView
 * container and an included sub-layout. bind finds both by id, then wraps the included view in its
 * own LayoutNativeSelfBinding, so callers reach the sub-layout's views through a nested binding. A
 * missing ad_container or self_render_view id ends in a NullPointerException naming it.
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

public final class NativeListAdItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ATNativeView adContainer;

  /**
   * The included layout is stored as a nested binding object, not as a raw view.
   */
  @NonNull
  public final LayoutNativeSelfBinding selfRenderView;

  private NativeListAdItemBinding(@NonNull FrameLayout rootView,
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
  public static NativeListAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static NativeListAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching below.
    View root = inflater.inflate(R.layout.native_list_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeListAdItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      ATNativeView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The included root is looked up as a plain View, because its concrete class is not needed
      // here.
      id = R.id.self_render_view;
      View selfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (selfRenderView == null) {
        break missingId;
      }
      // The found view is passed to LayoutNativeSelfBinding.bind, and whatever that call returns
      // or throws propagates from this method.
      LayoutNativeSelfBinding binding_selfRenderView = LayoutNativeSelfBinding.bind(selfRenderView);

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new NativeListAdItemBinding((FrameLayout) rootView, adContainer,
          binding_selfRenderView);
    }
    // The name has the "package:type/entry" form, for example
    // "cn.torrivex.collegenovel:id/self_render_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
