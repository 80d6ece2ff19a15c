// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Loads native ads for one placement. No ad network is reachable here: every request reports
 * "no fill" to the listener (posted to the main looper), nothing is ever cached and
 * getNativeAd() returns null.
 */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Map<String, Object> localExtra;
    private ATAdSourceStatusListener adSourceStatusListener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.adSourceStatusListener = listener;
    }

    public void makeAdRequest() {
        if (listener != null) {
            mainHandler.post(() -> listener.onNativeAdLoadFail(AdError.NO_FILL));
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return Collections.emptyList();
    }

    public NativeAd getNativeAd() {
        return null;
    }

    public NativeAd getNativeAd(String scenarioId) {
        return null;
    }
}
