/*
 * Searches novels by book name. The user types a keyword and submits it from the keyboard's search
 * action or a search button; this clears the result list and asks NovelViewModel for the first
 * page. Results come back through the view model's loadState LiveData to a ListObserver, which is
 * handed the NovelAdapter and a setter for the page counter. The load-more listener uses that
 * counter to request the following page. A banner ad is built at screen width, added to the bottom
 * frame, and destroyed together with the fragment.
 */
package cn.torrivex.collegenovel.ui.bookshop

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.ListObserver
import cn.torrivex.collegenovel.databinding.FragmentSearchBinding
import cn.torrivex.collegenovel.extensions.hideKeyboard
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import cn.torrivex.collegenovel.ui.bookshop.adapter.NovelAdapter
import cn.torrivex.collegenovel.util.MediationNativeAdUtil
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Assigned in onCreateView, so every later use of the views depends on that having run first.
     */
    private lateinit var binding: FragmentSearchBinding
    private val novelViewModel by viewModels<NovelViewModel>()
    /**
     * Holds the last submitted, trimmed query. The load-more listener reads it, so later pages
     * follow the submitted query even if the field text has changed since.
     */
    private var keyword = ""
    /**
     * Kept as a field so onBannerClose can detach the view and onDestroy can release it.
     */
    private var mBannerView: ATBannerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Sizes the filler view to the status bar height so the content below starts under the
        // status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.viewStatusFill.layoutParams = layoutParams
        initBannerAds()
        // Consumes the search action by returning true, and returns false for any other action so
        // its default handling applies. An empty or whitespace-only query only shows a toast and
        // starts no search.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    keyword = binding.etSearch.text.toString().trim()
                    if (TextUtils.isEmpty(keyword)) {
                        requireContext().toast("请输入搜索关键字")
                        return@setOnEditorActionListener true
                    }
                    search()
                    return@setOnEditorActionListener true
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }
        // Applies the same empty-keyword check as the keyboard search action before searching.
        binding.tvSearch.setOnClickListener {
            keyword = binding.etSearch.text.toString().trim()
            if (TextUtils.isEmpty(keyword)) {
                requireContext().toast("请输入搜索关键字")
                return@setOnClickListener
            }
            search()
        }
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        initNovelList()
    }

    private fun search() {
        requireActivity().hideKeyboard()
        // The adapter is the NovelAdapter installed by initNovelList. setList(null) empties it
        // before page 1 is requested, so old results do not mix with new ones.
        val novelAdapter = binding.searchRv.adapter as NovelAdapter
        novelAdapter.setList(null)
        // Requests page 1 with 10 items, filtering only by book name; the two other filters are
        // passed as empty strings.
        novelViewModel.getNovelList(1, 10, "", "", bookName = keyword)
    }

    private fun initNovelList() {

        // Local page counter captured by the load-more lambda and updated through the setter
        // lambda given to ListObserver. With nowPage at 2, the next load-more asks for page 3.
        var nowPage = 1

        val novelAdapter = NovelAdapter()

        binding.searchRv.layoutManager = LinearLayoutManager(requireContext())
        binding.searchRv.adapter = novelAdapter
        novelAdapter.setEmptyView(R.layout.empty_list)
        novelAdapter.loadMoreModule.setOnLoadMoreListener {
            novelViewModel.getNovelList(nowPage + 1, 10, "", "", bookName = keyword)
        }
        // Opens book details with the tapped item's id and syncBookId converted to Long, plus a
        // final argument of 0.
        novelAdapter.setOnItemClickListener { _, _, position ->
            BookInfoActivity.actionBookInfo(
                requireActivity(), novelAdapter.data[position].id.toLong(), novelAdapter.data[position].syncBookId.toLong(), 0
            )
        }
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        // ListObserver gets readers for the page parameter and the current novel list, and a
        // writer for nowPage.
        novelViewModel.loadState.observe(
            viewLifecycleOwner,
            ListObserver(
                requireContext(),
                null,
                { novelViewModel.paramNovelPage },
                { nowPage = it },
                { novelViewModel.novelList.value },
                novelAdapter,
                dialog = getDialog(),
                loadingText = "加载中..."
            )
        )
    }

    private fun initBannerAds() {
        // The same placement and scenario ids are passed here and to the view below.
        ATBannerView.entryAdScenario("b65964ea2a0143", "f6596518058a6a")
        mBannerView = ATBannerView(requireActivity())
        mBannerView?.apply {
            setPlacementId("b65964ea2a0143")
            setScenario("f6596518058a6a")
            visibility = View.VISIBLE
            setNativeAdCustomRender { atNativeAdView, atAdInfo ->
                MediationNativeAdUtil.getViewFromNativeAd(requireActivity(), atNativeAdView, atAdInfo, false)
            }
            val screenWidth = this@SearchFragment.resources.displayMetrics.widthPixels
            // Height follows width: a 1080 px wide screen gives 1080 / 4.571429 ≈ 236.25,
            // truncated to 236 px.
            val height = (screenWidth / 4.571429f).toInt()
            layoutParams =
                FrameLayout.LayoutParams(screenWidth, height)
            // Passes the ad SDK the same pixel size used for the layout params.
            val localExtra = HashMap<String, Any>().apply {
                put("key_width", screenWidth) //The width of the ad
                put("key_height", height) //The height of the ad
            }
            setLocalExtra(localExtra)
            binding.frameBottomBanner2.addView(this)
            setBannerAdListener(object : ATBannerListener {
                override fun onBannerLoaded() {}

                /**
                 * load failure callback
                 *
                 * @param adError structured error message
                 */
                override fun onBannerFailed(adError: AdError) {
                }

                /**
                 * ad impression callback
                 *
                 * @param entity TopOn ad status information
                 */
                override fun onBannerShow(entity: ATAdInfo) {
                }

                /**
                 * ad click callback
                 *
                 * @param entity TopOn ad status information
                 */
                override fun onBannerClicked(entity: ATAdInfo) {
                }

                /**
                 * ad close callback
                 *
                 * @param entity TopOn ad status information
                 */
                override fun onBannerClose(entity: ATAdInfo) {
                    // Detaches the banner from whatever parent holds it when the ad is closed. The
                    // view is not destroyed here; that happens in onDestroy.
                    if (null != mBannerView) {
                        if (mBannerView?.parent != null) {
                            val parent = mBannerView?.parent
                            (parent as ViewGroup).removeView(mBannerView)
                        }
                    }
                }

                /**
                 * The callback for failure to request a new ad on impression
                 *
                 * @param adError structured error message
                 */
                override fun onBannerAutoRefreshFail(adError: AdError) {
                }

                /**
                 * The callback for successfully loaded new ad on impression
                 *
                 * @param entity TopOn ad status information
                 */
                override fun onBannerAutoRefreshed(entity: ATAdInfo) {
                }
            })
            // Requests the ad once placement, size, render hook and listener are all configured.
            loadAd()
        }
    }

    override fun onDestroy() {
        // Releases the banner before the fragment's own teardown runs.
        mBannerView?.destroy()
        super.onDestroy()
    }
}
