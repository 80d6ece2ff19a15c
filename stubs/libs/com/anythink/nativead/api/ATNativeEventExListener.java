// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** ATNativeEventListener that is also told how a deep link went. */
public interface ATNativeEventExListener extends ATNativeEventListener {
    void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess);
}
