// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

/**
 * A loaded native ad. ATNative never fills here, so getNativeAd() returns null and no NativeAd is
 * ever made; the class exists for the callers' types.
 */
public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private final boolean nativeExpress;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(ATAdInfo adInfo, ATNativeMaterial material, boolean nativeExpress) {
        this.adInfo = adInfo;
        this.material = material;
        this.nativeExpress = nativeExpress;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /** Puts the self-render view (null for express ads) into the container. */
    public void renderAdContainer(ATNativeAdView container, View selfRenderView) {
        if (selfRenderView == null || selfRenderView.getParent() == container) {
            return;
        }
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        container.addView(selfRenderView);
    }

    public void prepare(ATNativeAdView container, ATNativePrepareInfo prepareInfo) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Spelt as the SDK spells it. */
    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
