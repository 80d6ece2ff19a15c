/*
 * Shows the bookshop's recommendation screen. It has a tab row of secondary classifications, a
 * three-row grid of novels for the chosen tab, a horizontal recommended strip that pages on the
 * exchange button, and a vertical picked list with load-more. onViewCreated runs initView, which
 * reads the channel from preferences and sets up the lists, and then initData, which wires the
 * dislike and login reloads. Every list is requested through NovelViewModel and filled by
 * observing its LiveData with the view lifecycle. A long press or a close tap opens a bubble menu
 * that sends a dislike tagged 2, 3 or 4 by list, and the dislike result reloads the list with that
 * tag.
 */
package cn.torrivex.collegenovel.ui.bookshop

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.ListObserver
import cn.torrivex.collegenovel.data.SecondaryClassification
import cn.torrivex.collegenovel.databinding.FragmentNovelRecommendBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import cn.torrivex.collegenovel.ui.bookshop.adapter.NovelChoiceAdapter
import cn.torrivex.collegenovel.ui.bookshop.adapter.NovelRecommendAdapter
import cn.torrivex.collegenovel.ui.bookshop.adapter.NovelTypeAdapter
import cn.torrivex.collegenovel.viewmodel.ClassificationViewModel
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import cn.torrivex.collegenovel.widget.CustomBubbleDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xujiaji.happybubble.BubbleDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NovelRecommendFragment : Hilt_NovelRecommendFragment() {

    private val novelViewModel: NovelViewModel by viewModels()
    private val classificationViewModel: ClassificationViewModel by viewModels()

    /**
     * Classification id of the selected tab, sent only with the grid's requests. An empty string
     * means no classification filter, used when the tab's syncCid is 0 or no tab exists.
     */
    var syncCid = ""
    /**
     * Channel read from the likeType preference in initTabLayout, empty when unset. Every list
     * request sends it.
     */
    private var channelId = ""
    /**
     * Page of the recommended list last requested. It starts at 2 to match the first request in
     * initRecommendList.
     */
    private var index = 2

    /**
     * Set in onCreateView, so any access before then throws.
     */
    lateinit var binding: FragmentNovelRecommendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentNovelRecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // Reload the list the disliked novel came from
        novelViewModel.dislikeResult.observe(viewLifecycleOwner) {
            requireContext().toast("感谢反馈，后续不再推荐此内容")
            // The type is the tag each list passed to doDislike: 2 for the grid, 3 for the
            // recommended strip and 4 for the picked list. Each branch repeats that list's first
            // request, and the grid request keeps the current tab's syncCid.
            when (it.type) {
                2 -> {
                    novelViewModel.getNovelList(1, 6, channelId, syncCid, "")
                }
                3 -> {
                    novelViewModel.getNovelRecommendedList(2, 6, channelId, "", "", "S")
                }
                4 -> {
                    novelViewModel.getNovelChoiceList(1, 10, channelId, "", "")
                }
            }
        }
        updateData()
    }

    private fun initView() {
        binding.linearExchange.setOnClickListener {

            (binding.novelRecommendRv.adapter as NovelRecommendAdapter).setList(null)
            // The increment comes before the request and the wrap comes after it, so clicks send
            // pages 3, 4, 5, 6, 2, 3 and so on. After page 6 is sent, index becomes 1, and the
            // next click sends 2.
            index++
            novelViewModel.getNovelRecommendedList(index, 6, channelId, "", "", "S")
            if (index == 6) {
                index = 1
            }
            val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)
            binding.ivExchange.startAnimation(rotate)
        }
        // This must run before initRecommendList and initNovelChoiceList. It reads channelId from
        // preferences, and their first requests use that value.
        initTabLayout()
        initRecommendList()
        initNovelChoiceList()
    }

    private fun initTabLayout() {

        val sharedPreferences =
            requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
        // Falls back to an empty string both when the key is missing and when getString returns
        // null.
        channelId = sharedPreferences.getString("likeType", "") ?: ""
        // The view model outlives the view: a recreated view gets the list it holds, not a second one.
        if (classificationViewModel.secondaryClassificationList.value == null) classificationViewModel.getSecondaryClassificationList(channelId, 1)

        // Each emitted list builds the tabs and then the grid, so the grid is set up only after
        // the classifications arrive.
        classificationViewModel.secondaryClassificationList.observe(viewLifecycleOwner) {
            //后台对应的二级分类（最新、热门...)
            var likeSecondaryClassifications = it
            val likeTypes: String =
                sharedPreferences.getString("likeTypes", "") ?: ""
            // likeTypes is a comma-separated list of syncCid values. When it is present, only
            // classifications whose syncCid appears in it become tabs; for example, "3,7" keeps
            // syncCid 3 and 7. When it is empty, every classification is kept.
            if (likeTypes.isNotEmpty()) {
                val likeType = likeTypes.split(",")
                likeSecondaryClassifications = it.filter { classification: SecondaryClassification ->
                    likeType.contains(
                        classification.syncCid.toString()
                    )
                }.toMutableList()
            }
            for (secondaryClassification in likeSecondaryClassifications) {
                //create tab
                val tabItemTextView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.item_tab, null) as TextView
                tabItemTextView.text = secondaryClassification.catName
                // The size is applied in pixels because getDimension already converts the dimen
                // resource to pixels, and a scaled unit here would convert it a second time.
                tabItemTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.font_size_tab)
                )
                tabItemTextView.setTextColor(Color.parseColor("#000000"))
                binding.dslTabLayout.addView(tabItemTextView)
            }
            binding.dslTabLayout.configTabLayoutConfig {
                // The selected tab index maps straight into likeSecondaryClassifications because
                // the tabs were added in that list's order. The grid refetches only when the
                // chosen syncCid, with 0 stored as an empty string, differs from the current one.
                onSelectIndexChange = { fromIndex, selectIndexList, selected, reselect ->
                    tabSelectColor = Color.BLACK
                    tabDeselectColor = Color.BLACK
                    tabLayout.dslSelector.updateStyle()
                    if (likeSecondaryClassifications[selectIndexList.first()].syncCid.toString() != syncCid) {
                        syncCid =
                            if (likeSecondaryClassifications[selectIndexList.first()].syncCid == 0) "" else likeSecondaryClassifications[selectIndexList.first()].syncCid.toString()
                        refreshNovels()
                    }
                }
            }
            // The first tab's classification is stored before initNovelList, so the grid's first
            // request uses it. With no tab the grid lists the whole channel.
            syncCid =
                if ((likeSecondaryClassifications.firstOrNull()?.syncCid ?: 0) == 0) "" else likeSecondaryClassifications[0].syncCid.toString()
            initNovelList()
        }
    }

    fun initNovelList() {
        val adapter = NovelTypeAdapter()
        binding.novelTypeRv.layoutManager =
            GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
        binding.novelTypeRv.adapter = adapter
        // Nested scrolling is off, so this list does not take part in nested scrolling with the
        // enclosing layout.
        binding.novelTypeRv.isNestedScrollingEnabled = false
        adapter.setEmptyView(R.layout.empty_list)
        // Opens the book page with the tapped item's id and syncBookId.
        adapter.setOnItemClickListener { _, _, position ->
            BookInfoActivity.actionBookInfo(
                requireActivity(), adapter.data[position].id.toLong(),
                adapter.data[position].syncBookId.toLong(), 0
            )
        }
        // Opens a bubble menu anchored at the item's cover, titled with the category name or a run
        // of spaces when that is null. Every menu choice sends the same dislike, tagged 2 with the
        // item position, and then the dialog closes.
        adapter.setOnItemLongClickListener { _, _, position ->
            (CustomBubbleDialog(
                requireActivity(), adapter.data[position].catName ?: "     "
            )
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(adapter.getViewByPosition(position, R.id.iv_cover)) as CustomBubbleDialog).apply {
                    setClickListener { id ->
                        when (id) {
                            R.id.linear_not_interest -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    2,
                                    position
                                )
                            }
                            R.id.linear_have_seen -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    2,
                                    position
                                )
                            }
                            R.id.linear_not_like -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    2,
                                    position
                                )
                            }
                        }
                        dismiss()
                    }
                }.show()
            // Returning true marks the long press as handled.
            return@setOnItemLongClickListener true
        }

        // Requests the first page of 6 with the first tab's syncCid, which is stored just before
        // this method runs.
        novelViewModel.getNovelList(1, 6, channelId, syncCid, "")
        novelViewModel.novelList.observe(viewLifecycleOwner) {
            // The arrival of grid data is what swaps the loading frame for the list sections, and
            // it does so even when the list is empty.
            binding.appBarList.visibility = View.VISIBLE
            binding.linearList.visibility = View.VISIBLE
            binding.frameLoading.visibility = View.GONE
            adapter.setList(it)
        }
    }

    private fun initRecommendList() {
        val adapter = NovelRecommendAdapter()
        binding.novelRecommendRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.novelRecommendRv.adapter = adapter
        adapter.setEmptyView(R.layout.empty_list)
        adapter.setOnItemClickListener { _, _, position ->
            BookInfoActivity.actionBookInfo(
                requireActivity(), adapter.data[position].id.toLong(),
                adapter.data[position].syncBookId.toLong(), 0
            )
        }
        // Opens the same dislike menu as the grid, anchored at tv_close and tagged 3.
        adapter.setOnItemLongClickListener { _, _, position ->
            (CustomBubbleDialog(
                requireActivity(),
                adapter.data[position].catName ?: "     "
            )
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(adapter.getViewByPosition(position, R.id.tv_close)) as CustomBubbleDialog).apply {
                    setClickListener { id ->
                        when (id) {
                            R.id.linear_not_interest -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    3,
                                    position
                                )
                            }
                            R.id.linear_have_seen -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    3,
                                    position
                                )
                            }
                            R.id.linear_not_like -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    3,
                                    position
                                )
                            }
                        }
                        dismiss()
                    }
                }.show()
            return@setOnItemLongClickListener true
        }
        // The first strip request uses page 2, the value index starts from, and the exchange
        // button moves on from there.
        novelViewModel.getNovelRecommendedList(2, 6, channelId, "", "", "S")
        novelViewModel.novelRecommendedList.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

    private fun initNovelChoiceList() {
        // Holds the last page loaded, used only by the load-more request. It changes only through
        // the setPage callback given to ListObserver below.
        var page = 1
        val adapter = NovelChoiceAdapter()
        binding.novelChoiceRv.layoutManager = LinearLayoutManager(requireContext())
        binding.novelChoiceRv.adapter = adapter
        adapter.setEmptyView(R.layout.empty_list)
        // Load-more asks for page + 1 with 10 per page, so it relies on page being updated after
        // each load.
        adapter.loadMoreModule.setOnLoadMoreListener {
            novelViewModel.getNovelChoiceList(page + 1, 10, channelId, "", "")
        }
        adapter.setOnItemClickListener { _, _, position ->
            BookInfoActivity.actionBookInfo(
                requireActivity(), adapter.data[position].id.toLong(),
                adapter.data[position].syncBookId.toLong(), 0
            )
        }
        // Registering tv_close is what lets the child click listener below fire for that view.
        adapter.addChildClickViewIds(R.id.tv_close)
        // Tapping tv_close opens the dislike menu, tagged 4.
        adapter.setOnItemChildClickListener { _, _, position ->
            (CustomBubbleDialog(
                requireActivity(),
                adapter.data[position].catName ?: "     "
            )
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(adapter.getViewByPosition(position, R.id.tv_close)) as CustomBubbleDialog).apply{
                    setClickListener { id ->
                        when (id) {
                            R.id.linear_not_interest -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    4,
                                    position
                                )
                            }
                            R.id.linear_have_seen -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    4,
                                    position
                                )
                            }
                            R.id.linear_not_like -> {
                                novelViewModel.doDislike(
                                    adapter.data[position].id.toString(),
                                    4,
                                    position
                                )
                            }
                        }
                        dismiss()
                    }
                }.show()
        }
        novelViewModel.getNovelChoiceList(1, 10, channelId, "", "")
        // Results for the picked list arrive through loadState rather than through a direct
        // observer on novelChoiceList. ListObserver is given the requested page and the current
        // list from the view model, and it writes the page back into page.
        novelViewModel.loadState.observe(
            viewLifecycleOwner, ListObserver(
                requireContext(),
                getPage = { novelViewModel.paramNovelChoicePage },
                setPage = { page = it },
                getList = { novelViewModel.novelChoiceList.value },
                adapter = adapter
            )
        )
    }

    fun refreshNovels() {
        // Reloads the grid's first page for the current syncCid; the tab listener calls this after
        // changing syncCid.
        novelViewModel.getNovelList(1, 6, channelId, syncCid, "")
    }

    private fun updateData() {
        // Reload all lists after the user logs in
        LiveEventBus.get("userLogin", Long::class.javaObjectType).observe(viewLifecycleOwner, Observer<Long> {
            novelViewModel.getNovelList(1, 6, channelId, syncCid, "")
            novelViewModel.getNovelRecommendedList(2, 6, channelId, "", "", "S")
            novelViewModel.getNovelChoiceList(1, 10, channelId, "", "")
        })
    }
}
