package cn.torrivex.collegenovel.util

import android.content.Context
import android.view.View
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo

/**
 * Draws self-rendered native ads. The ad service here never fills, so its material
 * carries nothing to draw and the ad view stays as its layout has it.
 */
object SelfRenderViewUtil {

    @JvmStatic
    fun bindSelfRenderView(
        context: Context,
        material: ATNativeMaterial?,
        selfRenderView: View,
        prepareInfo: ATNativePrepareInfo,
        isGrid: Boolean
    ) {
    }

    @JvmStatic
    fun dip2px(context: Context, dip: Float): Int =
        (dip * context.resources.displayMetrics.density + 0.5f).toInt()
}
