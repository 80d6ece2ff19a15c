/*
 * Shows the novels of one channel, narrowed by a secondary category picked from a tab strip. The
 * category list is fetched into ClassificationViewModel, and each time it arrives one text tab per
 * category is added. The first category becomes the filter, and then the novel list is built and
 * its first page requested. Tab changes, pull-to-refresh and load-more all call
 * NovelViewModel.getNovelList with syncCid and the channelId derived from it. A ListObserver
 * passes loadState results to the adapter and swipe layout.
 */
package cn.torrivex.collegenovel.ui.bookshop

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.ListObserver
import cn.torrivex.collegenovel.databinding.FragmentNovelFemaleBinding
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import cn.torrivex.collegenovel.ui.bookshop.adapter.NovelAdapter
import cn.torrivex.collegenovel.viewmodel.ClassificationViewModel
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 女生小说
 */
@AndroidEntryPoint
class NovelFemaleFragment : Hilt_NovelFemaleFragment() {

    private lateinit var binding: FragmentNovelFemaleBinding
    private val novelViewModel: NovelViewModel by viewModels()
    private val classificationViewModel: ClassificationViewModel by viewModels()

    /**
     * Current category filter as text. Empty means no category, which makes channelId send "2"
     * instead.
     */
    private var syncCid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentNovelFemaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initTabLayout()
    }

    private fun initTabLayout() {
        // The view model outlives the view: a recreated view gets the list it holds, not a second one.
        if (classificationViewModel.secondaryClassificationList.value == null) classificationViewModel.getSecondaryClassificationList("2", 1)
        // The block runs on each emission of the category list and then sets up the novel list
        // from inside it.
        classificationViewModel.secondaryClassificationList.observe(viewLifecycleOwner) {
            for (classification in it) {
                val textView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.item_tab, null) as TextView
                textView.text = classification.catName
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.font_size_tab)
                )
                textView.setTextColor(Color.parseColor("#000000"))
                binding.dslTabLayout.addView(textView)
            }

            binding.dslTabLayout.configTabLayoutConfig {
                this.setOnSelectIndexChange { _, selectIndexList, _, _ ->
                    this.setTabSelectColor(Color.WHITE)
                    this.setTabDeselectColor(Color.BLACK)
                    this.tabLayout.dslSelector.updateStyle()
                    // Only a change of category reloads. For example, with filter "" a tab whose
                    // syncCid is 15 sets the filter to "15", which clears channelId and requests
                    // page 1. A syncCid of 0 is stored as empty, meaning no category.
                    if (it[selectIndexList.first()].syncCid.toString() != syncCid) {
                        syncCid = if (it[selectIndexList.first()].syncCid == 0) "" else it[selectIndexList.first()].syncCid.toString()
                        refreshNovels()
                    }
                }
            }

            // The first tab's category is the starting filter, set before initNovelList so the
            // first request already uses it. With no tab the whole channel is listed.
            syncCid = if ((it.firstOrNull()?.syncCid ?: 0) == 0) "" else it[0].syncCid.toString()
            initNovelList()
        }
    }

    private fun initNovelList() {
        // Last page loaded. ListObserver sets it through setPage, and load-more reads it to ask
        // for the next page.
        var page = 1
        val adapter = NovelAdapter()
        binding.novelFemaleTypeRv.layoutManager = LinearLayoutManager(requireContext())
        binding.novelFemaleTypeRv.adapter = adapter

        binding.swipe.setOnRefreshListener {
            refreshNovels()
        }
        adapter.setEmptyView(R.layout.empty_list)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Asks for the next page of 10 with the current channel and category.
            novelViewModel.getNovelList(page + 1, 10, channelId, syncCid, "")
        }
        // position indexes adapter.data, and both ids are converted to Long for BookInfoActivity.
        adapter.setOnItemClickListener { _, _,position ->
            BookInfoActivity.actionBookInfo(
                requireActivity(),
                adapter.data[position].id.toLong(),
                adapter.data[position].syncBookId.toLong(),
                0
            )
        }
        novelViewModel.run {
            // First page, using the filter that initTabLayout set just before.
            novelViewModel.getNovelList(1, 10, channelId, syncCid, "")
            // ListObserver receives the swipe layout, the adapter, readers for the view model's
            // page and list, and a setter for the local page.
            loadState.observe(
                viewLifecycleOwner, ListObserver(
                    context = requireContext(),
                    refreshLayout = binding.swipe,
                    getPage = { novelViewModel.paramNovelPage },
                    setPage = { page = it },
                    getList = { novelViewModel.novelList.value },
                    adapter = adapter
                )
            )
        }
    }

    private fun refreshNovels() {
        // A refresh always restarts at page 1 with 10 items, dropping any load-more progress.
        novelViewModel.getNovelList(1, 10, channelId, syncCid, "")
    }

    /**
     * Channel and category are sent as alternatives. syncCid "" gives channel "2" with no
     * category, while syncCid "15" gives channel "" with category "15".
     */
    private val channelId: String
        get() = if (syncCid.isEmpty()) "2" else ""
}
