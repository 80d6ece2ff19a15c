/*
 * Lets the user pick books on their shelf and remove them, both on the server and in the local
 * database. A paged list loaded through NovelViewModel fills BookshelfAdapter. Item taps and the
 * select-all button keep the adapter's selectedKeys, the isSelectAll flag and the bottom bar
 * labels in step. The delete button collects the selection, asks for confirmation and sends the
 * row ids as a JSON body through the view model. When deleteBatchBookshelfResult fires, the
 * matching novel ids are deleted locally, the selection is reset, page 1 is reloaded and two bus
 * events are posted.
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
import cn.torrivex.collegenovel.databinding.FragmentBookshelfManageBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.ui.bookshelf.adapter.BookshelfAdapter
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import cn.torrivex.collegenovel.widget.CommonDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@AndroidEntryPoint
class BookshelfManageFragment : Hilt_BookshelfManageFragment() {

    private lateinit var binding: FragmentBookshelfManageBinding

    private val novelViewModel: NovelViewModel by viewModels()

    private var isSelectAll = false

    /**
     * Holds novel_id values, not row ids, of the rows picked at the last delete tap. The result
     * observer copies this list for local deletion and then clears it.
     */
    private val selectBookIdList = mutableListOf<Long>()

    private lateinit var mAdapter: BookshelfAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookshelfManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before initData, because the delete-result observer uses mAdapter, which is
        // only assigned inside initView through initShelfList. Reading a lateinit field before
        // that throws.
        initView()

        initData()
    }

    private fun initData() {
        novelViewModel.deleteBatchBookshelfResult.observe(viewLifecycleOwner) {
            // Remove the deleted books from the local database as well
            val ids = selectBookIdList.toList()
            val bookDao = AppDatabase.getInstance(requireContext()).bookDao()
            ensureBackgroundThread {
                // This runs on a background thread on a copy of the ids, so the local rows may be
                // removed only after the page-1 reload below has already been requested.
                ids.forEach { bookId ->
                    bookDao.deleteByBookId(bookId)
                }
            }
            // Both selection sets and the bar are reset here, on the main thread.
            selectBookIdList.clear()
            mAdapter.selectedKeys.clear()
            mAdapter.notifyDataSetChanged()
            isSelectAll = false
            selectCancel()
            novelViewModel.getBookshelfList(1, 10)
            // Posts to the "continue" and "upBookToc" keys so observers elsewhere can react. The
            // value sent is just 0L.
            LiveEventBus.get<Long>("continue").post(0L)
            LiveEventBus.get<Long>("upBookToc").post(0L)
            requireContext().toast("删除成功")
        }
    }

    private fun initView() {
        // The filler view is given the status bar height, so the title bar starts below the status
        // bar.
        val statusHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val params = binding.topBar.viewStatusFill.layoutParams
        params.height = statusHeight
        binding.topBar.viewStatusFill.layoutParams = params

        binding.topBar.tvMainTitle.text = "管理书架"

        binding.topBar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        initShelfList()

        binding.swipe.setOnRefreshListener {
            // Pull-to-refresh restarts at page 1 with the same page size of ten.
            novelViewModel.getBookshelfList(1, 10)
        }

        binding.linearManageSelect.setOnClickListener {
            // With no loaded rows there is nothing to select, so the flag is left unchanged and
            // only a toast is shown.
            if (mAdapter.data.size <= 0) {
                requireContext().toast("暂无可编辑的书籍")
                return@setOnClickListener
            }
            // This button flips isSelectAll. Item clicks set it to whether every row is selected,
            // in step with the labels.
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
                requireContext().toast("请选择所需删除的书籍")
                return@setOnClickListener
            }
            // Cleared first so that ids from an earlier tap whose dialog was declined are not
            // carried into this delete.
            selectBookIdList.clear()
            // Only loaded rows are scanned. Local deletion uses each selected row's novel_id,
            // while the server request below uses the selected keys themselves.
            mAdapter.data.forEach {
                if (mAdapter.selectedKeys.contains(it.id)) {
                    selectBookIdList.add(it.novel_id.toLong())
                }
            }
            val idList = arrayListOf<String>()
            // Each key becomes an Int string, so keys 3 and 7 give ["3", "7"], which delete turns
            // into {"ids": [3, 7] }.
            mAdapter.selectedKeys.forEach { id ->
                idList.add(id.toInt().toString())
            }
            delete(idList)
        }
    }

    private fun selectAll() {
        binding.ivManageSelect.setImageResource(R.drawable.ic_manage_select_cancel)
        binding.tvManageSelect.text = "取消全选"
        // Shows the number of loaded rows, for example 10 after one page, rather than the size of
        // selectedKeys.
        binding.tvManageDelete.text = "删除(${mAdapter.data.size})"
    }

    private fun selectCancel() {
        binding.ivManageSelect.setImageResource(R.drawable.ic_manage_select_all)
        binding.tvManageSelect.text = "全选"
        binding.tvManageDelete.text = "删除(0)"
    }

    private fun initShelfList() {
        // Holds the last page number handed back by ListObserver through the { page = it } setter.
        // Load-more asks for the page after it, and the value starts at 1 for the first request
        // below.
        var page = 1

        mAdapter = BookshelfAdapter()
        binding.bookshelfRv.layoutManager = LinearLayoutManager(requireContext())
        binding.bookshelfRv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_list)

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            novelViewModel.getBookshelfList(page + 1, 10)
        }

        // Requests page 1 with ten items. Results arrive through loadState, and ListObserver is
        // given the refresh layout, the page getter and setter, the list source and the adapter.
        novelViewModel.getBookshelfList(1, 10)
        novelViewModel.loadState.observe(
            viewLifecycleOwner, ListObserver(
                requireContext(),
                binding.swipe,
                { novelViewModel.paramBookshelfManagePage },
                { page = it },
                { novelViewModel.bookShelfManageList.value },
                mAdapter
            )
        )

        // Passes the tapped row's id to updateCurrentBookshelf, then rebuilds the bar from
        // selectedKeys.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.updateCurrentBookshelf(mAdapter.data[position].id)
            // When every loaded row is selected, the button offers "cancel all". Otherwise it goes
            // back to "select all". The flag follows, so the next tap does what the label says.
            isSelectAll = mAdapter.selectedKeys.size == mAdapter.data.size
            if (isSelectAll) {
                selectAll()
            } else {
                binding.ivManageSelect.setImageResource(R.drawable.ic_manage_select_all)
                binding.tvManageSelect.text = "全选"
            }
            // The delete label always shows the current selection size, for example 删除(2) after
            // two rows are picked.
            binding.tvManageDelete.text = "删除(${mAdapter.selectedKeys.size})"
        }
    }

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
            bookData.is_download,
        )
    }

    private fun delete(ids: ArrayList<String>) {
        val tipDialog = CommonDialog(requireContext(), R.style.CustomDialog).apply {
            setType(0)
            setTitle("是否将选中的书籍移出书架")
        }
        // Only Agree sends the request. The result comes back through deleteBatchBookshelfResult,
        // which is observed in initData.
        tipDialog.setAgree {
            tipDialog.dismiss()
            // ids are numeric strings, so the list prints as a JSON array of numbers
            val params = "{\"ids\": $ids }"
            val mediaType = "application/json".toMediaType()
            val requestBody = params.toRequestBody(mediaType)

            novelViewModel.deleteBookshelf(requestBody)
        }
        // Declining just closes the dialog, so selectedKeys and the labels stay as they were.
        tipDialog.setDisagree {
            tipDialog.dismiss()
        }
        tipDialog.show()
    }
}
