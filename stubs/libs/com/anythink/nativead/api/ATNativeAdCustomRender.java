// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

/** Lets the app draw a native ad that fills a banner slot. */
public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(NativeAd nativeAd, ATAdInfo adInfo);
}
