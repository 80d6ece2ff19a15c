/*
 * A LinearLayout that, as soon as it is built, adds a full-screen-width ATNativeView child and
 * starts loading a native ad into it. Control runs from init to initATNativeAd, which creates the
 * ATNative loader once, then to loadNativeAd, which sends the request. Two seconds later, on the
 * main looper, it checks readiness and calls showNativeAd. showNativeAd takes the NativeAd,
 * destroys any previous one, attaches listeners, renders it into the container and calls prepare.
 * mATNative must exist before loadNativeAd, isAdReady or showNativeAd run, because they
 * dereference it with !!.
 */
package cn.torrivex.collegenovel.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.util.ATAdSourceStatusListenerImpl
import cn.torrivex.collegenovel.util.SelfRenderViewUtil
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd

/**
 * Only a (Context, AttributeSet) constructor is declared, so code that builds this view must
 * supply an AttributeSet.
 */
class CustomLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val TAG = "ContentView"
    /**
     * The container every ad is rendered into; it is created and added in init before any load
     * starts.
     */
    private lateinit var mATNativeAdView: ATNativeView
    /**
     * The ad currently shown; it is destroyed when replaced and set to null when its close button
     * is clicked.
     */
    private var mNativeAd: NativeAd? = null
    /**
     * Created once in initATNativeAd; later methods use !! and rely on that having run first.
     */
    private var mATNative: ATNative? = null
    /**
     * Bound to the main looper so the delayed readiness check and the rendering run on the UI
     * thread.
     */
    private var mHandler:Handler = Handler(Looper.getMainLooper())
    init {
        this.setGravity(Gravity.CENTER)

        mATNativeAdView = ATNativeView(context)
        // The child is sized from the display, not from this layout; for example, on a
        // 1080-pixel-wide screen it is 1080 px wide even if this layout is narrower.
        val width: Int = context.getResources().getDisplayMetrics().widthPixels
        var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        mATNativeAdView.layoutParams = params
        this.addView(mATNativeAdView)
        mATNativeAdView.isClickable = true
        mATNativeAdView.isFocusable = true

        // Called last so the container already exists and is attached before the ad request
        // starts.
        initATNativeAd()

    }

    private fun initATNativeAd() {
        // Guards against creating a second loader; the existing loader is reused for each load.
        if (mATNative == null) {
            mATNative = ATNative(context, "YOUR_PLACEMENT_ID", object :
                ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    Log.i(TAG, "onNativeAdLoaded")
                }

                override fun onNativeAdLoadFail(adError: AdError) {
                    Log.i(TAG, "onNativeAdLoadFail, " + adError.fullErrorInfo)
                }
            })

            mATNative!!.setAdSourceStatusListener(ATAdSourceStatusListenerImpl())
        }
        // Measures the same screen width again, so the requested ad width matches the container
        // width.
        val width: Int = context.getResources().getDisplayMetrics().widthPixels
        loadNativeAd(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun loadNativeAd( adViewWidth:Int, adViewHeight:Int) {
        val nativeConfigMap: MutableMap<String, Any> = HashMap()
        // Width is the screen width in pixels; the height the caller passes and gdtad_height are
        // both WRAP_CONTENT.
        nativeConfigMap["key_width"] = adViewWidth
        nativeConfigMap["key_height"] = adViewHeight
        nativeConfigMap["tt_image_height"] = 0
        nativeConfigMap["gdtad_height"]  = ViewGroup.LayoutParams.WRAP_CONTENT
        // The extras are set before makeAdRequest so that this request carries them.
        mATNative!!.setLocalExtra(nativeConfigMap)
        mATNative!!.makeAdRequest()
        // Give the request time to finish before trying to show the ad
        mHandler.postDelayed({
            // Readiness is checked once, 2000 ms after the request. If the ad is not ready by
            // then, nothing is shown and no retry is scheduled.
            if (isAdReady()) {
                // Uses the same scenario ID that showNativeAd later passes to getNativeAd.
                ATNative.entryAdScenario("YOUR_PLACEMENT_ID", "YOUR_SCENARIO_ID")
                showNativeAd()
            }
        }, 2000)
    }

    private fun isAdReady():Boolean {
        // Only the isReady flag is returned; the cache list below is read just for logging.
        val adStatus = mATNative!!.checkAdStatus()
        var isReady = adStatus.isReady
        Log.i(TAG, "isAdReady: $isReady")

        var listCaches = mATNative!!.checkValidAdCaches()
        Log.i(
            TAG,
            "Valid Cahce size:" + (if (listCaches != null) listCaches.size else 0)
        )
        if (listCaches != null) {
            for (adInfo in listCaches) {
                Log.i(TAG, "\nCahce detail:$adInfo")
            }
        }
        return isReady
    }

    /**
     * Gets the loaded NativeAd through getNativeAd and renders it into mATNativeAdView.
     */
    private fun showNativeAd() {

        // isAdReady is called again here only to log its result, which repeats the cache logging.
        Log.i(TAG, isAdReady().toString() + "")

        //Make sure the Native ad is ready and obtain the NativeAd object through this API.
        val newNativeAd:NativeAd? = mATNative!!.getNativeAd("YOUR_SCENARIO_ID")
        // On null, the current ad and the container stay as they were.
        if (newNativeAd != null) {
            // The previous ad is released before its reference is overwritten.
            mNativeAd?.destory()
            mNativeAd = newNativeAd
            mNativeAd?.let {
                it.setNativeEventListener(object : ATNativeEventExListener {
                    override fun onDeeplinkCallback(
                        view: ATNativeAdView,
                        adInfo: ATAdInfo,
                        isSuccess: Boolean
                    ) {
                        Log.i(
                            TAG,
                            "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess
                        )
                    }

                    override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo) {
                        Log.i(TAG, "native ad onAdImpressed:\n$entity")
                    }

                    override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo) {
                        Log.i(TAG, "native ad onAdClicked:\n$entity")
                        this@CustomLinearLayout.context.toast("onAdClicked")
                    }

                    override fun onAdVideoStart(view: ATNativeAdView) {
                        Log.i(TAG, "native ad onAdVideoStart")
                    }

                    override fun onAdVideoEnd(view: ATNativeAdView) {
                        Log.i(TAG, "native ad onAdVideoEnd")
                    }

                    override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
                        Log.i(TAG, "native ad onAdVideoProgress:$progress")
                    }
                })
            }
            //callback for ad dislike
            mNativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                    Log.i(TAG, "native ad onAdCloseButtonClick")
                    this@CustomLinearLayout.context.toast("close")
                    // Empties the container and releases the ad. Setting it to null means a later
                    // showNativeAd will not call destory on it a second time.
                    mATNativeAdView.removeAllViews()
                    mNativeAd?.destory()
                    mNativeAd = null
                }
            })
            // Clears old views so the new ad's views do not stack on top of them.
            mATNativeAdView.removeAllViews()

            var nativePrepareInfo: ATNativePrepareInfo? = null

            try {
                // Created for both ad types, but only the self-rendering branch fills it, through
                // bindSelfRenderView.
                nativePrepareInfo = ATNativePrepareExInfo()
                mNativeAd?.let {
                    // Express ads render their own view, so null is passed. Self-rendering ads
                    // inflate layout_native_self and bind the ad material to it first.
                    if (it.isNativeExpress()) {//Express type.
                        it.renderAdContainer(mATNativeAdView, null)
                    } else { //self-rendering type.
                        //prepare the view for NativeAd
                        val selfRenderView:View = LayoutInflater.from(context).inflate(R.layout.layout_native_self, null)
                        SelfRenderViewUtil.bindSelfRenderView(
                            context, it.getAdMaterial(),
                            selfRenderView, nativePrepareInfo, false
                        )
                        it.renderAdContainer(mATNativeAdView, selfRenderView)
                    }
                }

            } catch (e: Exception) {
                // The exception is only printed. prepare still runs below, with nativePrepareInfo
                // left null if the constructor threw.
                e.printStackTrace()
            }
            mNativeAd?.let {
                // prepare comes after rendering so it is given the filled container and the
                // prepare info.
                it.prepare(mATNativeAdView, nativePrepareInfo)
            }
        }
    }

}
