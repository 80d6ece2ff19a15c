/*
 * Shows book rows and native ad rows in one list, picking each row's layout from its item type. An
 * ad row takes a ready ad from the ATNative handler the first time it binds and asks the handler
 * for another request. Ads bound to rows are kept in mImpressionAdMap so that onResume and onPause
 * reach them, while rows that took a fresh ad are queued in mNativeAdBeanList, whose oldest ad is
 * destroyed once the queue grows past limitAdSize. setNativeAdHandler has to be called before ad
 * rows bind; until then those rows fill with no ad and collapse to zero size.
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

class MultiBookShelfAdapter : BaseMultiItemQuickAdapter<MultiBookShelf, BaseViewHolder>(), LoadMoreModule {
    /**
     * Rows that took a fresh ad in convert, oldest first; the first entry is the one trimmed.
     */
    private val mNativeAdBeanList: MutableList<MultiBookShelf> = mutableListOf()
    /**
     * With 20 queued rows, the 21st new ad makes the first row lose its ad.
     */
    private val limitAdSize = 20
    /**
     * Keyed by the decimal string of the ad's hashCode, so a put for the same ad replaces its
     * entry instead of adding a second one.
     */
    private var mImpressionAdMap = ConcurrentHashMap<String, NativeAd>()
    /**
     * While null, ad rows get no ad and no request is made.
     */
    private var mATNativeHandler: ATNative? = null

    /**
     * Each MultiBookShelf's itemType must be one of these constants to get a layout.
     */
    init {
        addItemType(AD_TYPE, R.layout.item_bookshelf_ad)
        addItemType(BOOKSHELF_TYPE, R.layout.item_book_shelf)
    }

    override fun convert(holder: BaseViewHolder, item: MultiBookShelf) {
        when (holder.itemViewType) {
            BOOKSHELF_TYPE -> {
                val bookCover = holder.getView<ImageView>(R.id.iv_cover)
                Glide.with(bookCover)
                    .load(item.cover_image_url)
                    .apply(RequestOptions().transform(RoundedCorners(20)))
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .into(bookCover)
                holder.setText(R.id.tv_book_name, item.book_name)
                // dur_chapter_index counts from zero: index 0 of 30 chapters shows "1章/30章".
                if (item.total_chapter_num <= 0) {
                    holder.setText(R.id.tv_read_progress, "未读")
                } else {
                    holder.setText(R.id.tv_read_progress, "${item.dur_chapter_index + 1}章/${item.total_chapter_num}章")
                }
                holder.setText(R.id.tv_book_author, "${item.author_penname} 著")
            }

            AD_TYPE -> {
                // True only when this bind took an ad from the handler, not when the row kept one
                // from an earlier bind.
                var newAd = false
                if (item.nativeAd == null) {
                    item.nativeAd = mATNativeHandler?.nativeAd
                    newAd = item.nativeAd != null
                }
                // A request is made either to refill the handler after taking an ad, or because no
                // ad was ready and the row is still empty.
                if (newAd || item.nativeAd == null) {
                    mATNativeHandler?.makeAdRequest()
                }

                // The cache is trimmed before rendering, so the ad trimmed here is never the one
                // just taken (the new row is at the end of the queue).
                controlNativeAdCacheSize(item, newAd)
                // onViewRecycled finds the row this holder shows through this tag.
                holder.itemView.setTag(R.id.ad_container, item)

                // An ad row without an ad is hidden and sized 0 by 0, so it leaves no gap in the
                // list; the next bind of the row tries again.
                if (item.nativeAd == null) {
                    val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
                    holder.itemView.visibility = View.GONE
                    layoutParams.height = 0
                    layoutParams.width = 0
                    holder.itemView.layoutParams = layoutParams
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    holder.itemView.layoutParams = layoutParams

                    // The ad container wraps its content and sits centred in the full-width row.
                    val contentLayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    contentLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    val view = holder.getView<ATNativeAdView>(R.id.ad_container)
                    view.layoutParams = contentLayoutParams
                    // Registered here so that onResume and onPause reach it; onViewRecycled and
                    // the trim remove it again.
                    mImpressionAdMap[item.nativeAd.hashCode().toString()] = item.nativeAd!!
                    renderAdView(item.nativeAd!!, holder)
                }
            }
        }

    }

    /**
     * Removes at most one ad per call, and only when the oldest queued row still holds its ad;
     * that row's nativeAd becomes null, so its next bind fetches a new ad.
     */
    private fun controlNativeAdCacheSize(multiBookShelf: MultiBookShelf, hasUseNewAd: Boolean) {
        if (hasUseNewAd) {
            mNativeAdBeanList.add(multiBookShelf)
        }

        if (mNativeAdBeanList.size > limitAdSize) {
            val removeAdBean = mNativeAdBeanList[0]
            if (removeAdBean.nativeAd != null) {
                mNativeAdBeanList.removeAt(0)
                mImpressionAdMap.remove(removeAdBean.nativeAd.hashCode().toString(), removeAdBean.nativeAd!!)
                removeAdBean.nativeAd!!.destory()
                removeAdBean.nativeAd = null
            }
        }
    }

    private fun renderAdView(nativeAd: NativeAd, viewHolder: BaseViewHolder) {
        // The event callbacks do nothing; only the close button below changes the list.
        nativeAd.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo) {

            }

            override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo) {

            }

            override fun onAdVideoStart(view: ATNativeAdView) {

            }

            override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {

            }

            override fun onAdVideoEnd(view: ATNativeAdView) {

            }

        })
        nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                // adapterPosition is read when the button is pressed, so the row's current
                // position is used; -1 removes nothing.
                removeAdView(viewHolder.adapterPosition)
            }

        })

        // Any failure while rendering is printed and the row keeps its sized container.
        try {
            val anyThinkNativeAdView: ATNativeAdView = viewHolder.getView(R.id.ad_container)
            val selfRenderView: View = viewHolder.getView(R.id.self_render_view)
            // A reused holder may still hold a previous ad's views.
            anyThinkNativeAdView.removeAllViews()
            val prepareInfo: ATNativePrepareInfo?
            if (nativeAd.isNativeExpress()) {
                prepareInfo = null
                nativeAd.renderAdContainer(anyThinkNativeAdView, null)
                selfRenderView.visibility = View.GONE
            } else {
                prepareInfo = ATNativePrepareInfo()
                selfRenderView.visibility = View.VISIBLE
                SelfRenderViewUtil.bindSelfRenderView(
                    anyThinkNativeAdView.context,
                    nativeAd.adMaterial,
                    selfRenderView,
                    prepareInfo,
                    true)
                //the native ad is self-render，so it needs selfRenderView to render ad View.
                nativeAd.renderAdContainer(anyThinkNativeAdView, selfRenderView)
            }
            // Prepared with the same container it was rendered into, then resumed, since a fresh
            // bind means the row is about to show.
            nativeAd.prepare(anyThinkNativeAdView, prepareInfo)
            nativeAd.onResume()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun setNativeAdHandler(nativeAdHandler: ATNative) {
        this.mATNativeHandler = nativeAdHandler
    }

    /**
     * A position of -1 (the row is already gone, or a layout is pending) removes nothing.
     */
    fun removeAdView(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // The removed row's holder then has no position when recycled, so onViewRecycled destroys
        // its ad.
        data.removeAt(position)
        notifyItemRemoved(position)

    }

    /**
     * Forwards the host's resume to every ad currently bound to a row.
     */
    fun onResume() {
        mImpressionAdMap.values.iterator().forEach {
            it.onResume()
        }
    }

    /**
     * Forwards the host's pause to every ad currently bound to a row.
     */
    fun onPause() {
        mImpressionAdMap.values.iterator().forEach {
            it.onPause()
        }
    }

    /**
     * Destroys every row's ad and empties the list.
     */
    fun onDestroy() {
        if (data != null) {
            data.forEach {
                it.nativeAd?.destory()
            }
            data.clear()
        }

    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The row this holder showed, if it is an ad row; book rows carry no tag.
        val adShelf: MultiBookShelf? = holder.itemView.getTag(R.id.ad_container) as MultiBookShelf?
        if (adShelf != null && adShelf.nativeAd != null) {
            mImpressionAdMap.remove(adShelf.nativeAd.hashCode().toString(), adShelf.nativeAd!!)
            // A position of -1 means the holder no longer maps to a row (the row was removed, or
            // the data set changed). The ad is destroyed, dropped from the cache and taken off the
            // row, so a row still in data takes a new ad when bound again; otherwise it is only
            // paused.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                adShelf.nativeAd!!.destory()
                mNativeAdBeanList.remove(adShelf)
                adShelf.nativeAd = null
            } else {
                adShelf.nativeAd!!.onPause()
            }
        }
    }

    companion object {
        /**
         * Both values must match the item types the data returns.
         */
        private const val BOOKSHELF_TYPE = 1
        private const val AD_TYPE = 2
    }
}
