/*
 * Adapts a bookshelf list whose items are either book rows or native ad rows (item type 2), taking
 * ad objects from an ATNative handler as ad rows are bound. An ad row with no ad reuses nothing
 * and asks the handler for one, then requests another load; if none is ready the row collapses to
 * zero size. Ads handed out are tracked in a bounded list so the oldest is destroyed past 20, and
 * ads on bound rows sit in an impression map that onResume and onPause walk. setNativeAdHandler
 * must be called before any ad row is bound, and recycling, close clicks and onDestroy decide when
 * an item's ad is paused, dropped or destroyed.
 */
package cn.torrivex.collegenovel.ui.bookshelf.adapter;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.data.MultiBookShelf;
import cn.torrivex.collegenovel.util.SelfRenderViewUtil;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class NativeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "NativeListAdapter";
    private final static int TYPE_DATA = 0;
    private final static int TYPE_AD = 1;
    private final static int TYPE_MORE = 2;

    /**
     * The caller's list is kept as is, not copied, so addData, clearData, removeAdView and
     * onDestroy change the caller's list too.
     */
    private List<MultiBookShelf> mData;
    /**
     * Items that were given a fresh ad during a bind, oldest first; controlNativeAdCacheSize
     * evicts from the front.
     */
    private List<MultiBookShelf> mNativeAdBeanList;
    private ATNative mATNativeHandler;
    /**
     * Ads currently shown on bound rows, keyed by the decimal string of the ad's hashCode, so
     * binding the same ad twice keeps one entry.
     */
    ConcurrentHashMap<String, NativeAd> mImpressionAdMap;

    private OnNativeListCallback mOnNativeListCallback;

    /**
     * Once the tracked list holds more than this many items, the oldest item's ad is destroyed.
     */
    final int limitAdSize = 20;


    public NativeListAdapter(List<MultiBookShelf> mData, OnNativeListCallback onNativeListCallback) {
        this.mData = mData;
        this.mImpressionAdMap = new ConcurrentHashMap<>();
        this.mOnNativeListCallback = onNativeListCallback;

        // 5 is only the starting capacity; the list grows beyond it.
        this.mNativeAdBeanList = new ArrayList<>(5);
    }

    /**
     * Binding an ad row dereferences this handler, so it has to be set before the first ad row is
     * bound.
     */
    public void setNativeAdHandler(ATNative nativeAdHandler) {
        this.mATNativeHandler = nativeAdHandler;
    }

    public void addData(List<MultiBookShelf> books) {
        this.mData.addAll(books);
        notifyDataSetChanged();
    }

    /**
     * Sends no notify call and destroys no ads held by the removed items.
     */
    public void clearData() {
        this.mData.clear();
    }

    /**
     * Positions passed here are the holder's adapter position at click time, never NO_POSITION.
     */
    public interface OnNativeListCallback {
        void onClickDelete(int pos);

        void onClickItem(int pos);

        void onClickLoadMore();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than TYPE_AD, TYPE_MORE included, is built with the book row layout.
        if (viewType != TYPE_AD) {
            return onCreateDataViewHolder(parent);
        } else {
            return onCreateAdViewHolder(parent);
        }
    }

    private AdViewHolder onCreateAdViewHolder(ViewGroup parent) {
        Log.i(TAG, "onCreateAdViewHolder: create adView");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookshelf_ad, parent, false);
        return new AdViewHolder(view);
    }

    private DataViewHolder onCreateDataViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_shelf, parent, false);
        return new DataViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks mean a holder of the wrong kind for the position is left unbound.
        if (getItemViewType(position) != TYPE_AD) {
            if (holder instanceof DataViewHolder) {
                onBindDataViewHolder((DataViewHolder) holder, position);
            }
        } else {
            if (holder instanceof AdViewHolder) {
                Log.i(TAG, "onBindViewHolder:" + holder.toString());
                onBindAdViewHolder((AdViewHolder) holder, position);
            }
        }
    }

    private void onBindAdViewHolder(AdViewHolder holder, int position) {
        Log.i(TAG, "onBindAdViewHolder");
        MultiBookShelf multiBookShelf = mData.get(position);
        boolean usedNewAd = false;
        //current bookShelf has no NativeAd Obj.
        if (multiBookShelf.getNativeAd() == null) {
            multiBookShelf.setNativeAd(mATNativeHandler.getNativeAd());
            usedNewAd = multiBookShelf.getNativeAd() != null;
        }

        // A new load is requested both to refill after an ad was taken and to retry when none was
        // available; an item that already held its ad triggers no request.
        if (usedNewAd || multiBookShelf.getNativeAd() == null) {
            Log.i(TAG, "start to request new ad object.");
            mATNativeHandler.makeAdRequest();
        }

        // Bookkeeping runs before rendering so an eviction of the oldest ad happens before this
        // row is shown.
        controlNativeAdCacheSize(multiBookShelf, usedNewAd);
        holder.setCurrentMultiBookShelf(multiBookShelf);

        if (multiBookShelf.getNativeAd() == null) {
            Log.i(TAG, "onBindAdViewHolder: NativeAd is null, it would be gone now.");

            // With no ad the row is hidden and sized 0 by 0 so it takes no space, while the item
            // stays in mData and gets another try on its next bind.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            holder.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            Log.i(TAG, "onBindAdViewHolder: NativeAd exist, start to render view.");
            Log.i(TAG, "onBindAdViewHolder: RenderAd: " + multiBookShelf.getNativeAd().getAdInfo().toString());

            // Visibility and size are restored because a reused holder may have been collapsed by
            // an earlier bind with no ad.
            holder.itemView.setVisibility(View.VISIBLE);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height = WRAP_CONTENT;
            layoutParams.width = MATCH_PARENT;
            holder.itemView.setLayoutParams(layoutParams);

            // The ad content wraps its size and is centered horizontally inside the container.
            FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            contentLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            holder.mATNativeView.setLayoutParams(contentLayoutParams);

            // Registering here lets onResume and onPause reach this ad; onViewRecycled removes it
            // again.
            mImpressionAdMap.put(String.valueOf(multiBookShelf.getNativeAd().hashCode()), multiBookShelf.getNativeAd());
            renderAdView(multiBookShelf.getNativeAd(), holder, position);
        }
    }

    /**
     * control the NativeAd Cache Size.
     *
     * @param useNewAd whether use new NativeAd obj or not.
     */
    private void controlNativeAdCacheSize(MultiBookShelf multiBookShelf, boolean useNewAd) {
        //use new NativeAd object, cache this object.
        if (useNewAd) {
            mNativeAdBeanList.add(multiBookShelf);
        }

        // At most one entry is evicted per call, e.g. the 21st fresh ad makes the size 21, so the
        // first entry's ad is destroyed and the size is back to 20.
        if (mNativeAdBeanList.size() > limitAdSize) {
            MultiBookShelf removeShelf = mNativeAdBeanList.get(0);
            // An oldest entry whose ad is already null stays in place and nothing is evicted on
            // this call.
            if (removeShelf.getNativeAd() != null) {
                mNativeAdBeanList.remove(0);
                Log.i(TAG, "controlNativeAdCacheSize: Over Ad Size, Remove AD:" + removeShelf.getNativeAd().getAdInfo());
                // The two-argument remove drops the entry only if that key still maps to this same
                // ad.
                mImpressionAdMap.remove(String.valueOf(removeShelf.getNativeAd().hashCode()), removeShelf.getNativeAd());
                removeShelf.getNativeAd().destory();
                // Clearing the reference makes the next bind of that item take a new ad from the
                // handler.
                removeShelf.setNativeAd(null);
            }
        }
    }

    private void renderAdView(final NativeAd nativeAd, final AdViewHolder adViewHolder, int position) {
        // These callbacks only log the ad's events.
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "native ad onAdImpressed--------\n" + entity.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "native ad onAdClicked--------\n" + entity.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoStart--------");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoEnd--------");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                Log.i(TAG, "native ad onAdVideoProgress--------:" + progress);
            }
        });

        // A close click removes the whole row, using the holder's position at click time rather
        // than the bind-time position, which may have shifted since.
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                int adapterPosition = adViewHolder.getAdapterPosition();
                Log.i(TAG, "onAdCloseButtonClick: remove " + adapterPosition);
                removeAdView(adapterPosition);
            }
        });

        try {
            Log.i(TAG, "native ad start to render ad------------- ");
            // The container is emptied first so a reused holder shows no views from a previous ad.
            adViewHolder.mATNativeView.removeAllViews();
            ATNativePrepareInfo atNativePrepareInfo = null;

            // Express ads draw their own views, so the self-render view is hidden and prepare gets
            // null info.
            if (nativeAd.isNativeExpress()) {
                nativeAd.renderAdContainer(adViewHolder.mATNativeView, null);
                adViewHolder.mSelfRenderView.setVisibility(View.GONE);
            } else {

                //self-render
                atNativePrepareInfo = new ATNativePrepareInfo();
                adViewHolder.mSelfRenderView.setVisibility(View.VISIBLE);
                SelfRenderViewUtil.bindSelfRenderView(adViewHolder.mATNativeView.getContext(), nativeAd.getAdMaterial(), adViewHolder.mSelfRenderView, atNativePrepareInfo, true);
                nativeAd.renderAdContainer(adViewHolder.mATNativeView, adViewHolder.mSelfRenderView);
            }

            // prepare runs after the container is rendered, with the info filled for self-render
            // ads or null for express ads.
            nativeAd.prepare(adViewHolder.mATNativeView, atNativePrepareInfo);
            nativeAd.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBindDataViewHolder(DataViewHolder holder, int position) {
        holder.authorTxt.setText(mData.get(position).getAuthor_penname());
        // The chapter index is shown 1-based: index 4 of 120 chapters reads "5章/120章".
        holder.readProgressTxt.setText((mData.get(position).getDur_chapter_index() + 1) + "章/" + mData.get(position).getTotal_chapter_num() + "章");
        holder.bookNameTxt.setText(mData.get(position).getBook_name());

        // Glide loads the cover into the image view, replacing what a reused holder showed before.
        Glide.with(holder.coverImg)
                .load(mData.get(position).getCover_image_url())
                .into(holder.coverImg);

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when clicked, not captured at bind time, so it follows
                // later insertions and removals; NO_POSITION is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (mOnNativeListCallback != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnNativeListCallback.onClickDelete(adapterPosition);
                }
            }
        });
        holder.linearShelfItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (mOnNativeListCallback != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnNativeListCallback.onClickItem(adapterPosition);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 once onDestroy has set the list to null.
        return mData != null ? mData.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is reported as TYPE_MORE.
        if (position == mData.size()) {
            return TYPE_MORE;
        }

        // An item type of 2 marks an ad row; any other value is a book row.
        if (mData.get(position).getItemType() != 2) {
            return TYPE_DATA;
        } else {
            return TYPE_AD;
        }
    }


    /**
     * Used when an ad's close button is clicked. Removes the item itself, not just its view. A
     * position of NO_POSITION (the row is already gone, or a layout is pending) removes nothing.
     */
    public void removeAdView(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The item's ad object is not destroyed here.
        mData.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Resumes every ad registered by a bind and not yet removed by recycling or eviction.
     */
    public void onResume() {
        for (NativeAd nativeAd : mImpressionAdMap.values()) {
            nativeAd.onResume();
            Log.i(TAG, "Ad View onResume:" + nativeAd.toString());
        }
    }

    /**
     * Pauses the same set of registered ads that onResume resumes.
     */
    public void onPause() {
        for (NativeAd nativeAd : mImpressionAdMap.values()) {
            nativeAd.onPause();
            Log.i(TAG, "Ad View onPause:" + nativeAd.toString());
        }
    }

    /**
     * Destroys the ad of every item, then empties and drops the list so the adapter reports no
     * rows; the callback is dropped as well.
     */
    public void onDestroy() {
        if (mData != null) {
            Log.i(TAG, "Recycle Destroy:" + mData.size());
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getNativeAd() != null) {
                    mData.get(i).getNativeAd().destory();
                }
            }
            mData.clear();
            mData = null;
        }
        mOnNativeListCallback = null;
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AdViewHolder) {
            Log.i(TAG, "Ad View recycled:" + holder.getLayoutPosition() + "---holder:" + holder.toString());
            // currentShelf is the item this holder was last bound to, set during the ad bind.
            MultiBookShelf multiBookShelf = ((AdViewHolder) holder).currentShelf;
            if (multiBookShelf != null && multiBookShelf.getNativeAd() != null) {
                // The ad leaves the impression map first, so lifecycle calls stop reaching it
                // while it is off screen.
                mImpressionAdMap.remove(String.valueOf(multiBookShelf.getNativeAd().hashCode()), multiBookShelf.getNativeAd());
                // NO_POSITION means the holder no longer maps to a row (the item was removed, or
                // the data set changed), so its ad is destroyed, dropped from the cache and taken
                // off the item; an item still in the list takes a new ad on its next bind.
                // Otherwise the item may be bound again with the same ad, so the ad is only paused.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    multiBookShelf.getNativeAd().destory();
                    mNativeAdBeanList.remove(multiBookShelf);
                    multiBookShelf.setNativeAd(null);
                } else {
                    multiBookShelf.getNativeAd().onPause();
                }
            }
        }

    }

    /**
     * Holds the ad container and its self-render child, plus the item last bound so recycling can
     * reach that item's ad.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        ATNativeView mATNativeView;
        View mSelfRenderView;
        MultiBookShelf currentShelf;

        AdViewHolder(View itemView) {
            super(itemView);

            mATNativeView = itemView.findViewById(R.id.ad_container);
            // The self-render view is looked up inside the ad container, not the whole row.
            mSelfRenderView = mATNativeView.findViewById(R.id.self_render_view);
        }

        protected void setCurrentMultiBookShelf(MultiBookShelf multiBookShelf) {
            this.currentShelf = multiBookShelf;
        }

    }

    /**
     * Holds the views of a book row, looked up once when the holder is created.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        View mView;

        //book author
        TextView authorTxt;
        //chapter nums
        TextView readProgressTxt;
        //book name
        TextView bookNameTxt;
        //book cover image
        ImageView coverImg;
        // delete from book shelf button
        Button deleteBtn;
        // book shelf Item layout
        LinearLayout linearShelfItem;


        DataViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            authorTxt = itemView.findViewById(R.id.tv_book_author);
            readProgressTxt = mView.findViewById(R.id.tv_read_progress);
            bookNameTxt = mView.findViewById(R.id.tv_book_name);
            coverImg = mView.findViewById(R.id.iv_cover);
            deleteBtn = mView.findViewById(R.id.btn_delete);
            linearShelfItem = mView.findViewById(R.id.linear_shelf_item);

        }

    }

}
