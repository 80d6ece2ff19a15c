/*
 * Lets the user pick read records from a paged list and delete them in one batch. onViewCreated
 * runs initView first, which creates the adapter, wires the select-all and delete buttons, and
 * starts loading page 1; initData then observes the delete result. A delete click copies the
 * selected ids into selectBookIdList and opens a confirm dialog, and agreeing sends them as JSON
 * to the view model. When the result arrives, the observer removes the same ids from the local
 * read-record table, clears both selections, resets the bar, reloads page 1 and posts two bus
 * events. isSelectAll, selectBookIdList and the adapter's selectedKeys are shared state that every
 * one of these handlers reads or resets.
 */
package cn.torrivex.collegenovel.ui.bookshelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.ListObserver
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.response.BookshelfData
import cn.torrivex.collegenovel.databinding.FragmentReadRecordManageBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.ui.bookshelf.adapter.ReadRecordManageAdapter
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import cn.torrivex.collegenovel.widget.CommonDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@AndroidEntryPoint
class ReadRecordManageFragment : Hilt_ReadRecordManageFragment() {

    private lateinit var binding: FragmentReadRecordManageBinding
    /**
     * True only while every loaded item is selected. The select button toggles it, item clicks
     * recompute it, and the delete observer resets it.
     */
    private var isSelectAll = false
    private val novelViewModel: NovelViewModel by viewModels()
    internal lateinit var mAdapter: ReadRecordManageAdapter
    /**
     * Filled on the delete click and read by the delete-result observer. The next delete click
     * clears it before refilling it, so a cancelled dialog leaves no stale ids behind.
     */
    internal var selectBookIdList = mutableListOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentReadRecordManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, since it creates mAdapter, which the delete observer uses.
        initView()
        initData()
    }

    private fun initData(){
        // The emitted value is ignored, so every emission is handled as a successful delete.
        novelViewModel.deleteBatchReadRecordResult.observe(viewLifecycleOwner) {
            // The ids are captured at the delete click. A copy of them is removed from the local
            // read-record table off the main thread, while both selections and the bar are reset
            // here on it.
            val ids = selectBookIdList.toList()
            // The DAO is fetched here on the main thread, so the background block never calls
            // requireContext after the fragment may have been detached.
            val readRecordDao = AppDatabase.getInstance(requireContext()).readRecordDao()
            ensureBackgroundThread {
                ids.forEach {
                    readRecordDao.deleteByBookId(it)
                }
            }
            selectBookIdList.clear()
            mAdapter.selectedKeys.clear()
            mAdapter.notifyDataSetChanged()
            isSelectAll = false
            selectCancel()
            // 刷新浏览记录列表
            novelViewModel.getReadRecordListFromNet(1, 10)
            // 刷新书架数据
            LiveEventBus.get<Long>("continue").post(0L)
            LiveEventBus.get<Long>("upBookToc").post(0L)
            requireContext().toast(
                "删除成功"
            )
        }
    }

    private fun initView() {
        // 设置statusBar动态高度
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Reassigning layoutParams makes the view lay out again with the new height, which a bare
        // height change on the existing object would not trigger.
        val layoutParams = binding.topBar.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = layoutParams
        // 设置标题
        binding.topBar.tvMainTitle.text = "管理浏览记录"
        binding.topBar.ivBack.setOnClickListener { findNavController().navigateUp() }
        // 设置&初始化书架列表相关
        initReadRecordList()
        // 初始化下拉刷新监听
        binding.swipe.setOnRefreshListener {
            novelViewModel.getReadRecordListFromNet(1, 10)
        }
        // 全选/取消全选
        binding.linearManageSelect.setOnClickListener {
            // On an empty list the flag and labels stay unchanged and only a toast is shown.
            if (mAdapter.data.size <= 0) {
                requireContext().toast(
                    "暂无可编辑的记录"
                )
                return@setOnClickListener
            }
            // The flag drives both the adapter selection and the bar labels. Item clicks keep it
            // in step with the selection.
            isSelectAll = !isSelectAll
            if (isSelectAll) {
                mAdapter.selectAll()
                selectAll()
            } else {
                mAdapter.cancelSelectAll()
                selectCancel()
            }
        }

        binding.linearManageDelete.setOnClickListener {
            if (mAdapter.selectedKeys.size <= 0) {
                requireContext().toast("请选择所需删除的记录")
                return@setOnClickListener
            }
            // Only ids that are both selected and still present in the loaded data are kept, in
            // the order of the data.
            selectBookIdList.clear()
            mAdapter.data.forEach {
                if(mAdapter.selectedKeys.contains(it.novel_id)){
                    selectBookIdList.add(it.novel_id)
                }
            }
            // The request ids are built from every selected key and converted to strings.
            val idList = arrayListOf<String>()
            mAdapter.selectedKeys.forEach {
                idList.add(it.toString())
            }
            // No network call happens yet. The request is sent only after the user agrees in the
            // dialog.
            delete(idList)
        }
    }

    private fun selectAll() {
        binding.ivManageSelect.setImageResource(R.drawable.ic_manage_select_cancel)
        binding.tvManageSelect.text = "取消全选"
        // The count comes from the loaded item count, so 12 loaded records show 删除(12).
        binding.tvManageDelete.text = "删除(${mAdapter.data.size})"
    }

    private fun selectCancel() {
        binding.ivManageSelect.setImageResource(R.drawable.ic_manage_select_all)
        binding.tvManageSelect.text = "全选"
        binding.tvManageDelete.text = "删除(0)"
    }

    private fun initReadRecordList() {
        // A local captured both by the load-more lambda and by the setter passed to ListObserver.
        // Load-more asks for currPage + 1 with page size 10, so a stored page of 2 requests page
        // 3.
        var currPage = 1
        mAdapter = ReadRecordManageAdapter()
        binding.readRecordRv.layoutManager = LinearLayoutManager(requireContext())
        binding.readRecordRv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_list)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            novelViewModel.getReadRecordListFromNet(currPage + 1, 10)
        }
        // 获取浏览记录数据
        novelViewModel.getReadRecordListFromNet(currPage, 10)
        // 数据获取状态回调
        novelViewModel.loadState.observe(
            viewLifecycleOwner,
            ListObserver(
                requireContext(),
                binding.swipe,
                { novelViewModel.paramReadRecordPage },
                { currPage = it },
                { novelViewModel.readRecordDataList.value },
                mAdapter
            )
        )
        // Item点击事件回调
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.updateCurrentReadRecord(mAdapter.data[position].novel_id)
            // Selecting the last unselected item switches the bar to the select-all state. Any
            // other count shows the plain select-all label. The flag follows, so the next tap on
            // the select button does what its label says.
            isSelectAll = mAdapter.selectedKeys.size == mAdapter.data.size
            if (isSelectAll) {
                selectAll()
            } else {
                // Only the icon and label are reset here. The delete count below is updated in
                // both branches.
                binding.ivManageSelect.setImageResource(R.drawable.ic_manage_select_all)
                binding.tvManageSelect.text = "全选"
            }
            // For example, 3 of 10 items selected shows 删除(3) and leaves the bar in the 全选 state.
            binding.tvManageDelete.text = "删除(${mAdapter.selectedKeys.size})"
        }
    }

    /**
     * Builds the Book positionally, so the argument order must match Book's constructor. The three
     * ids and the word count go through toLong(), and the constants "net_book", "" and 0 fill the
     * fields not taken from bookData.
     */
    private fun getBook(bookData: BookshelfData): Book {
        return Book(
            bookData.author_penname,
            bookData.self_book_id.toLong(),
            bookData.novel_id.toLong(),
            bookData.sync_book_id.toLong(),
            bookData.book_name,
            bookData.book_status,
            bookData.category_name,
            bookData.channel_name,
            bookData.c_name,
            bookData.cover_image_url,
            bookData.introduction,
            bookData.keyword,
            bookData.last_update_chapter_date,
            bookData.status,
            bookData.word_count.toLong(),
            bookData.total_chapter_num,
            bookData.dur_chapter_title,
            bookData.dur_chapter_index,
            bookData.dur_chapter_pos,
            bookData.dur_chapter_time,
            "net_book",
            "",
            0,
            bookData.in_bookshelf,
            bookData.is_delete,
            bookData.is_download
        )
    }

    private fun delete(ids: ArrayList<String>) {
        val dialog = CommonDialog(requireContext(), R.style.CustomDialog).apply {
            setType(0)
            setTitle("是否删除选中的浏览记录")
        }
        // The dialog is dismissed before the request is sent, so a failing request leaves no
        // dialog open.
        dialog.setAgree {
            dialog.dismiss()
            val body =
                "{\"ids\": $ids }".toRequestBody("application/json".toMediaType())
            // Local cleanup does not run here. It waits for the deleteBatchReadRecordResult
            // observer in initData.
            novelViewModel.deleteReadRecord(body)
        }
        dialog.setDisagree {
            // Cancelling keeps both the adapter selection and the bar labels, so the user can
            // retry the delete at once.
            dialog.dismiss()
        }
        dialog.show()
    }

}
