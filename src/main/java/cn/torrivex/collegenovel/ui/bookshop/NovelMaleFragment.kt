/*
 * Shows the male-channel bookshop screen: a row of secondary-category tabs above a paged novel
 * list that can be pulled to refresh. initTabLayout loads the categories through
 * ClassificationViewModel. When they arrive, it builds one tab per category, takes the first tab's
 * syncCid as the filter and only then calls initNovelList. Each novel request goes through
 * NovelViewModel.getNovelList with the shared syncCid and the channelId derived from it. So tab
 * changes, swipe refresh and load-more all use the current category.
 */
package cn.torrivex.collegenovel.ui.bookshop

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.ListObserver
import cn.torrivex.collegenovel.databinding.FragmentNovelMaleBinding
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import cn.torrivex.collegenovel.ui.bookshop.adapter.NovelAdapter
import cn.torrivex.collegenovel.viewmodel.ClassificationViewModel
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NovelMaleFragment : Hilt_NovelMaleFragment() {
      private val novelViewModel: NovelViewModel by viewModels()
      private lateinit var binding: FragmentNovelMaleBinding;
      private val classificationViewModel: ClassificationViewModel by viewModels()
      /**
       * Current category filter as a string, where "" means no category. refreshNovels reads it,
       * so its value when that runs decides what the next reload asks for.
       */
      var syncCid = ""
      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
      }

      override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
      ): View {
            binding = FragmentNovelMaleBinding.inflate(inflater, container, false)
            return binding.root
      }

      /**
       * A request carries either a channel or a category, never both. With syncCid "" the channel
       * is "1"; with syncCid "12" the channel is "" and the request carries "12".
       */
      private val channelId: String
            get() = if (syncCid.isEmpty()) "1" else ""

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initView()
      }

      private fun initView() {
            //二级分类列表
            initTabLayout()
      }

      private fun initTabLayout() {
            // The view model outlives the view: a recreated view gets the list it holds, not a second one.
            if (classificationViewModel.secondaryClassificationList.value == null) classificationViewModel.getSecondaryClassificationList("1", 1)
            // Runs on each new list value, and each run adds tabs and calls initNovelList.
            classificationViewModel.secondaryClassificationList.observe(viewLifecycleOwner) {
                  it.forEach {
                        val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab, null)
                        (tabView as TextView).text = it.catName
                        // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit.
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_tab))
                        tabView.setTextColor(Color.parseColor("#000000"))
                        binding.dslTabLayout.addView(tabView)
                  }
                  binding.dslTabLayout.configTabLayoutConfig {
                        setOnSelectIndexChange { _, selectIndexList, _, _ ->
                              tabSelectColor = Color.BLACK
                              tabDeselectColor = Color.BLACK
                              tabLayout.dslSelector.updateStyle()
                              // Reloads only when the selected tab's syncCid, as a string, differs
                              // from the current filter.
                              if (it[selectIndexList.first()].syncCid.toString() != syncCid) {
                                    syncCid = when (it[selectIndexList.first()].syncCid) {
                                          0  -> ""
                                          else -> it[selectIndexList.first()].syncCid.toString()
                                    }
                                    //刷新小说列表
                                    refreshNovels()
                              }
                        }
                  }
                  // The first tab sets the initial filter. A syncCid of 0, or no tab at all, becomes
                  // "", which makes channelId "1".
                  syncCid = when (it.firstOrNull()?.syncCid ?: 0) {
                        0  -> ""
                        else -> it[0].syncCid.toString()
                  }
                  // Called after syncCid is set, so the first page request already uses the first
                  // tab's filter.
                  initNovelList();
            }
      }

      private fun initNovelList() {
            // The load-more listener captures this counter. Only the setter handed to ListObserver
            // changes it, so load-more asks for the page after the last one that setter received.
            var page = 1
            val adapter = NovelAdapter()
            binding.novelMaleTypeRv.layoutManager = LinearLayoutManager(requireContext())
            binding.novelMaleTypeRv.adapter = adapter
            binding.swipe.setOnRefreshListener { refreshNovels() }
            //空布局
            adapter.setEmptyView(R.layout.empty_list)
            //加载更多
            adapter.loadMoreModule.setOnLoadMoreListener {
                  // Ten items per page, filtered by the current channelId and syncCid.
                  novelViewModel.getNovelList(page + 1, 10, channelId, syncCid, "")
            }
            //列表点击事件
            adapter.setOnItemClickListener { _, _, position ->
                  BookInfoActivity.actionBookInfo(requireActivity(), adapter.data[position].id.toLong(), adapter.data[position].syncBookId.toLong(), 0)
            }
            //加载列表
            novelViewModel.getNovelList(1, 10, channelId, syncCid, "")
            novelViewModel.loadState.observe(
                  viewLifecycleOwner,
                  ListObserver(requireContext(), binding.swipe, { novelViewModel.paramNovelPage }, { page = it }, { novelViewModel.novelList.value }, adapter)
            )
      }

      /**
       * Always asks for page 1 with the current filter. Both the swipe listener and the tab
       * listener reload through this method.
       */
      fun refreshNovels() {
            novelViewModel.getNovelList(1, 10, channelId, syncCid, "")
      }
}
