/*
 * Shows the user's reading records in a paged list loaded through NovelViewModel, with
 * pull-to-refresh, load-more, a tap that opens the book's info screen, and deletion after a
 * confirmation dialog. The view model's loadState is passed through a ListObserver, which drives
 * the adapter and swipe layout and reports the current page back into a local counter. Deleting a
 * record takes two steps: the dialog asks the view model to delete the record, and when
 * deleteReadRecordResult emits, the same record is removed from the local database on a background
 * thread and page 1 is reloaded. An "upBookToc" bus event also reloads page 1.
 */
package cn.torrivex.collegenovel.ui.bookshelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.ListObserver
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.databinding.FragmentReadRecordBinding
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import cn.torrivex.collegenovel.ui.bookshelf.adapter.ReadRecordAdapter
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import cn.torrivex.collegenovel.widget.CommonDialog

import com.jeremyliao.liveeventbus.LiveEventBus

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReadRecordFragment : Hilt_ReadRecordFragment() {
    private val novelViewModel by viewModels<NovelViewModel>()

    private lateinit var binding : FragmentReadRecordBinding

    /**
     * Set by the delete button before the dialog opens. The deletion-result observer reads it, so
     * that observer must not fire before any record has been chosen.
     */
    lateinit var selectReadRecord: ReadRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReadRecordBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initData()
    }

    private fun initData() {

        updateData()

        novelViewModel.run {
            // Removes the record last chosen through the delete button from the local database off
            // the main thread, then reloads page 1 with a page size of 10.
            deleteReadRecordResult.observe(viewLifecycleOwner){
                val readRecordDao =
                    AppDatabase.getInstance(requireContext()).readRecordDao()
                ensureBackgroundThread {
                        readRecordDao.delete(
                            selectReadRecord
                        )
                }

                getReadRecordListFromNet(1,10)

            }
        }
    }

    private fun initView() {
        initReadRecordList()
        // A pull-to-refresh always restarts from page 1, so the list is rebuilt rather than
        // appended.
        binding.swipe.setOnRefreshListener {
            novelViewModel.getReadRecordListFromNet(1,10)
        }
    }

    private fun initReadRecordList() {
        val readRecordAdapter = ReadRecordAdapter()
        // The page counter is written by ListObserver's callback. Load-more asks for the next
        // page, so after page 2 has loaded it requests page 3.
        var page = 1
        binding.readRecordRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = readRecordAdapter
            readRecordAdapter.setEmptyView(R.layout.empty_list)
            // The tap passes this row's novel_id and sync_book_id with book type 0.
            readRecordAdapter.setOnItemClickListener{adapter,view,position ->
                BookInfoActivity.actionBookInfo(requireActivity(),
                    readRecordAdapter.data[position].novel_id,
                    readRecordAdapter.data[position].sync_book_id,
                    bookTypeId = 0)
            }
            readRecordAdapter.addChildClickViewIds(R.id.btn_delete)
            readRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
                // Build a local record from the list item so it can be removed from the database
                val data = readRecordAdapter.data[position]
                // Any null text field becomes an empty string, and the numeric fields are copied
                // unchanged.
                selectReadRecord = ReadRecord(
                    data.android_id ?: "",
                    data.book_name ?: "",
                    data.cover_image_url ?: "",
                    data.self_book_id,
                    data.sync_book_id,
                    data.novel_id,
                    data.read_time,
                    data.dur_chapter_title ?: "",
                    data.dur_chapter_index,
                    data.dur_chapter_pos
                )
                delete(
                    selectReadRecord
                )
            }

            readRecordAdapter.loadMoreModule.setOnLoadMoreListener {
                novelViewModel.getReadRecordListFromNet(page+1,10)
            }

        }


        novelViewModel.run {

            novelViewModel.getReadRecordListFromNet(1,10)

            // The observer gets the swipe layout, a getter for paramReadRecordPage, a setter for
            // the local page counter and the current data list.
            loadState.observe(viewLifecycleOwner,
                ListObserver(requireContext(),
                    binding.swipe,
                    {novelViewModel.paramReadRecordPage},
                    {page = it},
                    {novelViewModel.readRecordDataList.value},
                    readRecordAdapter))

        }

    }

    private fun delete(readRecord: ReadRecord){
        val dialog =
            CommonDialog(
                requireContext(),
                R.style.CustomDialog
            )
        dialog.setType(0)
        dialog.setTitle("是否删除此条记录")
        dialog.setAgree {
            dialog.dismiss()
            // The dialog closes and 0L is posted on the "continue" channel before the view model's
            // delete call. For that call, bookId is converted with toInt.
            LiveEventBus.get<Long>("continue").post(0L)
            novelViewModel.deleteReadRecord(readRecord.bookId.toInt())
        }
        dialog.setDisagree {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun updateData() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        LiveEventBus
            .get<Long>("upBookToc")
            .observe(viewLifecycleOwner, Observer {
                novelViewModel.getReadRecordListFromNet(1,10)
            })
    }
}
