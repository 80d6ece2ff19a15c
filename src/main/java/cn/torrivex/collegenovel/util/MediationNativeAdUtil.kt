package cn.torrivex.collegenovel.util

import android.app.Activity
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.NativeAd

/**
 * Turns a native ad into a banner's view. The ad service here never fills, so there is none.
 */
object MediationNativeAdUtil {

    fun getViewFromNativeAd(activity: Activity, nativeAd: NativeAd, adInfo: ATAdInfo, isGrid: Boolean): View? = null
}
