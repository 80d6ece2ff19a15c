// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

/**
 * A banner slot. No ad network is reachable here: loadAd reports "no fill" to the listener
 * (posted to the main looper) and the view stays empty.
 */
public class ATBannerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId;
    private String scenarioId;
    private Map<String, Object> localExtra;
    private ATNativeAdCustomRender nativeAdCustomRender;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setScenario(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        this.nativeAdCustomRender = render;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final ATBannerListener l = listener;
        if (l != null) {
            mainHandler.post(() -> l.onBannerFailed(AdError.NO_FILL));
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        removeAllViews();
    }
}
