/*
 * Binds a bookshelf grid that mixes book entries with native ad slots, choosing the layout by item
 * type. For an ad slot, convert takes a ready ad from the ATNative handler, asks the handler to
 * request another, and records the slot in a size-capped list and the ad in an impression map. It
 * then renders the ad either as an express ad or through a self-render view. convert,
 * controlNativeAdCacheSize and onViewRecycled all share the list and the map, and onResume/onPause
 * forward to every ad in the map. setNativeAdHandler must run before ad items bind, otherwise each
 * ad slot gets no ad and is collapsed.
 */
package cn.torrivex.collegenovel.ui.bookshelf.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.MultiBookShelf
import cn.torrivex.collegenovel.util.SelfRenderViewUtil
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.concurrent.ConcurrentHashMap

class MultiBookShelfGridAdapter :
    BaseMultiItemQuickAdapter<MultiBookShelf, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * Stays null until setNativeAdHandler runs; while it is null, ad slots receive no ad and no
     * request is made.
     */
    private var mATNativeHandler: ATNative? = null
    /**
     * Ad slots that took a fresh ad from the handler, oldest first; controlNativeAdCacheSize trims
     * this list against limitAdSize.
     */
    private val mNativeAdBeanList: MutableList<MultiBookShelf> = mutableListOf()
    private val limitAdSize = 20

    //key的hash值重复率不见得高，具体得看系统算法决定，只能大概做下筛选用
    private var mImpressionAdMap = ConcurrentHashMap<String, NativeAd>()

    companion object {
        // Registered with a layout in init, and compared with holder.itemViewType in convert.
        private const val AD_TYPE = 2
        private const val BOOKSHELF_TYPE = 1
    }

    init {
        addItemType(
            AD_TYPE, R.layout.item_bookshelf_ad_grid
        )
        addItemType(
            BOOKSHELF_TYPE, R.layout.item_bookshelf_grid
        )

    }

    override fun convert(holder: BaseViewHolder, item: MultiBookShelf) {
        when (holder.itemViewType) {
            BOOKSHELF_TYPE -> {
                // The cover is drawn with rounded corners, and the launcher icon is shown while it
                // loads or if it fails.
                val cover = holder.getView<ImageView>(R.id.iv_item_cover)
                Glide.with(cover)
                    .load(item.cover_image_url)
                    .apply(RequestOptions().transform(RoundedCorners(20)))
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(cover)
                // Example: chapter index 3 of 8 gives "已读50.0%". A total of zero shows "未读" so
                // there is no division by zero.
                holder.setText(R.id.tv_book_name, item.book_name)
                    .setText(
                        R.id.tv_progress,
                        if (item.total_chapter_num == 0) "未读" else "已读${
                            String.format("%.1f", ((item.dur_chapter_index + 1).toDouble() / item.total_chapter_num * 100))
                        }%"
                    )
            }

            AD_TYPE -> {
                // This is true only when this bind took a new ad from the handler, not when the
                // item already held one.
                var hasLoadSuccessNewData = false
                // 当前项还没有广告时，从广告句柄的缓存里取一个新的
                if (item.nativeAd == null) {
                    item.nativeAd = mATNativeHandler?.nativeAd
                    hasLoadSuccessNewData = item.nativeAd != null
                }
                // Refill after taking a cached ad, or retry when there is still none; an item that
                // already holds an ad triggers no request.
                if (hasLoadSuccessNewData || item.nativeAd == null) {
                    mATNativeHandler?.makeAdRequest()//取用了缓存的广告后，去做预缓存
                }

                //控制加载广告的数量，如果达到最大容量，则释放最开头的广告
                controlNativeAdCacheSize(item, hasLoadSuccessNewData)
                // onViewRecycled finds the slot this holder shows through this tag.
                holder.itemView.setTag(R.id.ad_container, item)
                // The slot collapses to 0x0 and GONE so an empty ad leaves no gap; because holders
                // are reused, the else branch must restore both size and visibility.
                if (item.nativeAd == null) { //去掉多余的广告位置
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = 0
                    layoutParams.width = 0
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = layoutParams
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    holder.itemView.layoutParams = layoutParams
                    holder.getView<ATNativeAdView>(R.id.ad_container)
                        .setLayoutParams(
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER_HORIZONTAL
                            })
                    // Registering the ad lets onResume/onPause reach it while it is on screen,
                    // keyed by its hash string.
                    mImpressionAdMap[(item.nativeAd!!.hashCode()).toString()] = item.nativeAd!!
                    renderAdView(item.nativeAd!!, holder)
                }
            }
        }

    }

    /**
     * 控制加载广告的数量，如果达到最大容量，则释放最开头的广告
     *
     * @param hasLoadSuccessNewData 是否刚从广告句柄取了新的广告数据
     */
    private fun controlNativeAdCacheSize(adBean: MultiBookShelf, hasLoadSuccessNewData: Boolean) {
        // Only fresh ads are appended, so rebinding an item that already holds an ad does not add
        // it twice.
        if (hasLoadSuccessNewData) {
            mNativeAdBeanList.add(adBean)
        }
        // For example, the 21st fresh ad makes the size 21 > 20. The oldest slot's ad is then
        // destroyed and nulled, and that slot takes a new ad when it binds again. Each call trims
        // at most one entry.
        if (mNativeAdBeanList.size > limitAdSize) {
            val nativeAdData = mNativeAdBeanList[0]
            nativeAdData.nativeAd?.let {
                mNativeAdBeanList.removeAt(0)
                // The two-argument remove drops the key only while it still maps to this same ad
                // object.
                mImpressionAdMap.remove(it.hashCode().toString(), it)
                nativeAdData.nativeAd!!.destory()
                nativeAdData.nativeAd = null
            }
        }
    }

    fun setNativeAdHandler(nativeAdHandler: ATNative) {
        mATNativeHandler = nativeAdHandler
    }

    /**
     * Listeners are set again on every bind, so the close callback captures the holder that
     * currently shows this ad.
     */
    private fun renderAdView(nativeAd: NativeAd, viewHolder: BaseViewHolder) {

        nativeAd.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo) {
            }

            override fun onAdClicked(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo) {

            }

            override fun onAdVideoStart(nativeAdView: ATNativeAdView) {
            }

            override fun onAdVideoEnd(nativeAdView: ATNativeAdView) {
            }

            override fun onAdVideoProgress(nativeAdView: ATNativeAdView, progress: Int) {
            }
        })

        //If you are using Dislike function, please set the Dislike callback listener for native ad
        nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            override fun onAdCloseButtonClick(
                nativeAdView: ATNativeAdView,
                atAdInfo: ATAdInfo
            ) {
                // adapterPosition is read at click time, so it reflects moves made since binding;
                // removeAdView ignores NO_POSITION.
                removeAdView(viewHolder.adapterPosition)
            }
        })

        //Bind dislike and render ad view

        try {
            val nativeAdContainer: ATNativeAdView =
                viewHolder.getView(R.id.ad_container)
            val selfRenderView: View = viewHolder.getView(R.id.self_render_view)

            // Clears whatever the previous ad bound to this reused holder left in the container.
            nativeAdContainer.removeAllViews()


            // For express ads the prepare info stays null, and the ad fills the container itself.
            // For self-render ads, bindSelfRenderView fills the info and the self-render view
            // before the container is rendered.
            val nativeAdInteractionExtra: ATNativePrepareInfo?
            //Render ad by configured view
            //通过配置的自渲染view渲染广告
            if (nativeAd.isNativeExpress) {
                nativeAdInteractionExtra = null
                nativeAd.renderAdContainer(nativeAdContainer, null)
                selfRenderView.visibility = View.GONE
            } else {
                nativeAdInteractionExtra = ATNativePrepareInfo()
                selfRenderView.visibility = View.VISIBLE
                SelfRenderViewUtil.bindSelfRenderView(
                    nativeAdContainer.context,
                    nativeAd.adMaterial,
                    selfRenderView,
                    nativeAdInteractionExtra,
                    true
                )
                nativeAd.renderAdContainer(nativeAdContainer, selfRenderView)
            }

            // prepare runs after renderAdContainer and receives the same container. Any exception
            // in this block is printed and does not stop binding.
            nativeAd.prepare(nativeAdContainer, nativeAdInteractionExtra)
            nativeAd.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The item at index is removed from the list and the removal animated. An index of -1 (the
     * slot is already gone, or a layout is pending) removes nothing.
     */
    fun removeAdView(index: Int) {
        if (index == RecyclerView.NO_POSITION) return
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Covers only the ads still in the impression map; onViewRecycled removes them from it.
     */
    fun onResume() {
        for (nativeAd in mImpressionAdMap.values) {
            nativeAd.onResume()
        }
    }

    fun onPause() {
        for (nativeAd in mImpressionAdMap.values) {
            nativeAd.onPause()
        }
    }

    /**
     * Destroys every ad still attached to a data item, then empties the data list.
     */
    fun onDestroy() {
        if (data != null) {
            for (adBean in data) {
                val nativeAd = adBean.nativeAd
                if (nativeAd != null) {
                    nativeAd.destory()
                }
            }
            data.clear()
        }
    }

    /**
     * Item被回收时，对该holder所显示的广告项的广告做暂停或销毁处理
     *
     * @param holder holder
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        // The ad item handled is the one this holder was last bound to; book holders carry none.
        super.onViewRecycled(holder)
        // Only ad items set this tag in convert, so book holders yield null here.
        val adBean: MultiBookShelf? = holder.itemView.getTag(R.id.ad_container) as MultiBookShelf?
        if (adBean != null && adBean.nativeAd != null) {
            // Removing the ad from the map first means a paused or destroyed ad no longer receives
            // onResume/onPause.
            mImpressionAdMap.remove((adBean.nativeAd!!.hashCode()).toString(), adBean.nativeAd!!)
            //被回收的Item不是刷新之后还显示的状态，可以销毁；广告从该项上摘下，该项若仍在data中，再次绑定时取新的广告
            if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                adBean.nativeAd!!.destory()
                mNativeAdBeanList.remove(adBean)
                adBean.nativeAd = null
            } else {
                // The position is still bound, so the ad is only paused and kept on the item. A
                // later convert then reuses it instead of taking a new one.
                adBean.nativeAd!!.onPause()
            }
        }
    }
}
