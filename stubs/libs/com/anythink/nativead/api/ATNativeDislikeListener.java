// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Told when the close button of a native ad is clicked. */
public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
