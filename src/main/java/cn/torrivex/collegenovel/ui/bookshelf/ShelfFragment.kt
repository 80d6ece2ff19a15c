/*
 * Shows the user's network bookshelf as a list or a three-column grid, with a native ad handler
 * passed into whichever adapter is active, and a header line giving today's reading minutes.
 * onViewCreated runs initView and then initData: initView reads the saved layout mode, creates the
 * ATNative before initShelfList needs it, and wires the bus events and header buttons. Pages of 9
 * books come from NovelViewModel.getBookshelfListFromNet, and a ListObserver feeds loadState into
 * mAdapter. Tapping a book asks for storage or media permissions before opening the reader.
 * Deleting asks for confirmation, calls the view model, then removes the local row and reloads
 * page 1 once deleteBookshelfResult fires.
 */
package cn.torrivex.collegenovel.ui.bookshelf

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.ListObserver
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.MultiBookShelf
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.databinding.FragmentShelfBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.helpers.IntentDataHelp
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.ui.bookshelf.adapter.MultiBookShelfAdapter
import cn.torrivex.collegenovel.ui.bookshelf.adapter.MultiBookShelfGridAdapter
import cn.torrivex.collegenovel.ui.novel.ReadBookActivity
import cn.torrivex.collegenovel.util.PermissionUtils
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import cn.torrivex.collegenovel.widget.CommonDialog
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.HashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

@AndroidEntryPoint
class ShelfFragment: Hilt_ShelfFragment() {
    /**
     * Set in onCreateView; everything else, onDestroy included, reads it afterwards.
     */
    private lateinit var binding: FragmentShelfBinding
    /**
     * Stored in the "collegeNovelSp" preferences under "isGrid". It must match mAdapter's concrete
     * class, because every lifecycle override picks its cast from this flag.
     */
    private var isGrid: Boolean = false

    private val novelViewModel: NovelViewModel by viewModels()
    /**
     * Created once in requestNativeAd and reused when the layout mode changes. initShelfList
     * dereferences it with !!, so requestNativeAd has to run first.
     */
    private var mATNative: ATNative? = null
    /**
     * Screen width in pixels, with the height at three quarters of it. For example, 1080 gives
     * 810.
     */
    private var adViewWidth = 0
    private var adViewHeight = 0

    /**
     * Assigned only in initShelfList, so onPause, onResume and onDestroy assume the view was
     * created.
     */
    private lateinit var mAdapter: BaseMultiItemQuickAdapter<MultiBookShelf, BaseViewHolder>
    /**
     * Replaced on each showPermissionDescDialog call, and the permission callbacks dismiss the
     * newest one.
     */
    private lateinit var permissionDescDialog: CommonDialog
    /**
     * Set by the delete button before the confirm dialog opens. The deleteBookshelfResult observer
     * reads whatever id is stored when the result arrives.
     */
    internal var selectBookId: Long = 0

    /**
     * Both callbacks are empty, so load success or failure changes nothing here. The adapters get
     * the handler either way.
     */
    private var nativeNetworkListener: ATNativeNetworkListener = object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
        }

        override fun onNativeAdLoadFail(adError: AdError) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentShelfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

    private fun initData() {
        // On each delete result, the local row is removed on a background thread. Without waiting
        // for that, page 1 is reloaded from the network and a toast is shown, so the local delete
        // and the reload run side by side.
        novelViewModel.deleteBookshelfResult.observe(viewLifecycleOwner) {
            val bookDao = AppDatabase.getInstance(requireContext()).bookDao()
            ensureBackgroundThread{
                bookDao.deleteByBookId(selectBookId)
            }
            novelViewModel.getBookshelfListFromNet(1, 9)
            requireContext().toast("删除成功")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The same preferences file holds the daily reading baselines written by initReadTime.
        val sharedPreferences = requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
        isGrid = sharedPreferences.getBoolean("isGrid", false)

        // This must come before initShelfList, which passes mATNative!! to the adapter.
        requestNativeAd()//加载原生广告
        initShelfList()

        updateData()//更新数据

        initReadTime()

        // Pull-to-refresh reloads only the first page of 9.
        binding.swipe.setOnRefreshListener {
            novelViewModel.getBookshelfListFromNet(1, 9)
        }

        binding.itemHeader.tvLayoutMode.setOnClickListener {
            // The new mode is persisted, and the adapter and layout manager are rebuilt. This
            // keeps mAdapter's concrete type in step with isGrid, which the lifecycle casts below
            // rely on. The old adapter's ads are released first, while the cast still matches.
            if (!isGrid) {
                (mAdapter as MultiBookShelfAdapter).onDestroy()
            } else {
                (mAdapter as MultiBookShelfGridAdapter).onDestroy()
            }
            isGrid = !isGrid

            // apply() updates the in-memory value at once and writes to disk in the background.
            sharedPreferences.edit().putBoolean("isGrid", isGrid).apply()
            initShelfList()
        }

        binding.itemHeader.tvManage.setOnClickListener {//书架管理
            findNavController().navigate(R.id.main_to_bookshelf_manage)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initReadTime() {
        // The total read time is loaded on IO and the header is updated back on Main. The first
        // time a date is seen, the current total is stored under that date's key as the day's
        // baseline, and today's time is the total minus that baseline. For example, a baseline of
        // 3,600,000 and a total of 5,400,000 give 1,800,000 ms, shown as 30 minutes. A null total
        // leaves the header unchanged.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val allReadTime = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(requireContext()).readRecordDao().getAllReadTime()
            }
            allReadTime?.let {
                val sharedPreferences = requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
                // The key is the ISO date (yyyy-MM-dd), and the default of -1 means no baseline is
                // stored for today yet.
                if (sharedPreferences.getLong(LocalDate.now().toString(), -1) < 0) {
                    sharedPreferences.edit().putLong(LocalDate.now().toString(), it).apply()
                }
                // apply() has already put the baseline in memory, so this read returns it, and the
                // 0 default is not reached after the write above.
                val localTime = sharedPreferences.getLong(LocalDate.now().toString(), 0)

                // abs keeps the figure non-negative if the total ever drops below the baseline.
                val minus = abs(it - localTime)
                // Integer division truncates, so 119,999 ms shows as 1 minute.
                binding.itemHeader.tvReadTime.text = "今日已阅读" + (minus / 60000) + "分钟"
            }
        }
    }

    private fun requestNativeAd() {
        if (mATNative == null) {
            mATNative = ATNative(requireActivity(), "YOUR_PLACEMENT_ID", nativeNetworkListener)
        }
        adViewWidth = resources.displayMetrics.widthPixels
        adViewHeight = (adViewWidth * 0.75f).toInt()

        // The size goes to the ad SDK as local extras before the request, one request per call of
        // requestNativeAd.
        val map: MutableMap<String, Any> = HashMap()
        map["key_width"] = adViewWidth
        map["key_height"] = adViewHeight
        mATNative?.setLocalExtra(map)
        mATNative?.makeAdRequest()
    }

    private fun initShelfList() {
        // This local variable is captured by the load-more lambda and the ListObserver callback,
        // so each rebuild of the list starts again from page 1.
        var page: Int
        if (!isGrid) {
            val listAdapter = MultiBookShelfAdapter()
            mAdapter = listAdapter
            listAdapter.setNativeAdHandler(mATNative!!)

            binding.shelfRv.layoutManager = LinearLayoutManager(requireContext())
            binding.itemHeader.tvLayoutMode.text = "宫格"

        } else {
            val gridAdapter = MultiBookShelfGridAdapter()
            mAdapter = gridAdapter
            gridAdapter.setNativeAdHandler(mATNative!!)

            // The grid uses three columns per row.
            binding.shelfRv.layoutManager = GridLayoutManager(requireContext(),3)
            binding.itemHeader.tvLayoutMode.text = "列表"
        }
        binding.shelfRv.adapter = mAdapter
        page = 1
        // Removing first means a rebuilt adapter ends up with exactly one empty view.
        mAdapter.removeEmptyView()
        mAdapter.setEmptyView(R.layout.empty_list)

        // This asks for the page after the last value ListObserver wrote into page. For example,
        // after 2 is reported, the next load asks for 3.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            novelViewModel.getBookshelfListFromNet(page + 1, 9)

        }
        // Every page, the first and each load-more one, asks for 9 items.
        novelViewModel.getBookshelfListFromNet(1, 9)
        // The previous adapter's observer goes, so only the current adapter hears the loads.
        novelViewModel.loadState.removeObservers(viewLifecycleOwner)
        // ListObserver gets a supplier for the view model's requested page, a setter for the local
        // page, a supplier for the bookshelf list, the swipe layout and mAdapter.
        novelViewModel.loadState.observe(
            viewLifecycleOwner,
            ListObserver( requireContext(),
                binding.swipe, {
                    novelViewModel.paramBookshelfPage
                },{
                    page = it
                },{
                    novelViewModel.bookShelfDataList.value
                }, mAdapter)
        )
        // Only item type 1 rows open the reader; taps on other item types are ignored.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].itemType == 1) {
                toRead(
                    getBook(mAdapter.data[position])
                )
            }
        }
        // Clicks on btn_delete arrive through the child click listener, again only for type 1
        // rows.
        mAdapter.addChildClickViewIds(R.id.btn_delete)
        mAdapter.setOnItemChildClickListener{ _, view, position ->
            if (mAdapter.data[position].itemType == 1) {
                // novel_id serves as the id for both the network delete and the later local
                // deleteByBookId.
                selectBookId = mAdapter.data[position].novel_id.toLong()
                delete(selectBookId, mAdapter.data[position].book_name)
            }
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds, with hours not wrapped at
     * 24. For example, 3,725,000 ms gives 01:02:05.
     */
    private fun formatMillis(millis: Long): String {
        val hours = millis / (1000 * 60 * 60)
        val minutes = (millis % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (millis % (1000 * 60)) / 1000

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Copies a shelf row into Book's positional fields, converting the numeric ids and word count
     * to Long. The source is fixed as "net_book", followed by an empty string and 0.
     */
    private fun getBook(bookData: MultiBookShelf): Book {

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
    /**
     * The explanation dialog appears before the request. Above API S_V2 the three READ_MEDIA
     * permissions are requested; otherwise external storage read and write are requested. Both
     * branches behave the same after that.
     */
    private fun toRead(book: Book) {
        showPermissionDescDialog()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            requestPermissions(0,
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES),
                object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted() {
                        permissionDescDialog.dismiss()
                        // The same "continue" event is posted before the reader starts and when a
                        // delete is confirmed.
                        LiveEventBus.get<Long>("continue").post(0L)

                        // The reader receives the book id as a String, plus the key that
                        // IntentDataHelp.putData returns for the Book.
                        requireActivity().startActivity<ReadBookActivity>(
                            "bookId" to book.bookId.toString(),
                            "key" to IntentDataHelp.putData(book)
                        )
                    }
                    override fun onPermissionDenied() {
                        permissionDescDialog.dismiss()
                        // On denial, a dialog offers to open this app's system settings page.
                        val permissionDialog = CommonDialog(requireContext(), R.style.CustomDialog)
                        permissionDialog.setType(1)
                        permissionDialog.setTitle("温馨提示")
                        permissionDialog.setContent("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                        permissionDialog.setAgree {
                            permissionDialog.dismiss()

                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The "package:" URI points ACTION_APPLICATION_DETAILS_SETTINGS at
                            // this app.
                            val uri = Uri.parse("package:" + requireContext().packageName)
                            intent.data = uri
                            startActivity(intent)
                        }
                        permissionDialog.setDisagree {
                            permissionDialog.dismiss()
                        }
                        permissionDialog.show()
                    }
                })
        } else {
            requestPermissions(0,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted() {
                        permissionDescDialog.dismiss()
                        LiveEventBus.get<Long>("continue").post(0L)

                        requireActivity().startActivity<ReadBookActivity>(
                            "bookId" to book.bookId.toString(),
                            "key" to IntentDataHelp.putData(book)
                        )
                    }
                    override fun onPermissionDenied() {
                        permissionDescDialog.dismiss()
                        val permissionDialog = CommonDialog(requireContext(), R.style.CustomDialog)
                        permissionDialog.setType(1)
                        permissionDialog.setTitle("温馨提示")
                        permissionDialog.setContent("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                        permissionDialog.setAgree {
                            permissionDialog.dismiss()

                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.parse("package:" + requireContext().packageName)
                            intent.data = uri
                            startActivity(intent)
                        }
                        permissionDialog.setDisagree {
                            permissionDialog.dismiss()
                        }
                        permissionDialog.show()
                    }
                })
        }
    }

    /**
     * Nothing is removed until the user agrees. After that, the view model call is the only step
     * here, and the local row is removed later by the deleteBookshelfResult observer in initData.
     */
    private fun delete(bookId: Long, bookName: String) {
        val dialog = CommonDialog(requireContext(), R.style.CustomDialog)
        dialog.setType(0)
        dialog.setTitle("是否将$bookName"+"移出书架")
        dialog.setAgree {
            dialog.dismiss()
            LiveEventBus.get<Long>("continue").post(0L)

            // The id is narrowed from Long to Int for the view model.
            novelViewModel.deleteBookshelf(bookId.toInt())
        }
        dialog.setDisagree {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showPermissionDescDialog() {
        // A new dialog is built and shown for each call, with setTop(true).
        permissionDescDialog  = CommonDialog(requireContext(), R.style.CustomDialog)
        permissionDescDialog.setType(3)
        permissionDescDialog.setTop(true)
        permissionDescDialog.setTitle("文件存储权限使用说明")
        permissionDescDialog.setContent("用于书院小说缓存小说内容，以便于使用小说阅读功能")
        permissionDescDialog.show()
    }

    private fun updateData() {
        // These observers are bound to the view's lifecycle, so a recreated view adds no second
        // one. An "upBookToc" event reloads page 1 and recomputes today's read time.
        LiveEventBus.get("upBookToc", Long::class.javaObjectType).observe(viewLifecycleOwner, Observer {
            novelViewModel.getBookshelfListFromNet(1, 9)

            initReadTime()
        })
        // UPDATE_BOOK events are received but do nothing.
        LiveEventBus.get("UPDATE_BOOK", Long::class.javaObjectType).observe(viewLifecycleOwner, Observer {
        })
    }

    /**
     * The adapter is cast by the current isGrid, and its ads are released before it is detached
     * from the RecyclerView.
     */
    override fun onDestroy() {
        if (!isGrid) {
            (mAdapter as MultiBookShelfAdapter).onDestroy()
        } else {
            (mAdapter as MultiBookShelfGridAdapter).onDestroy()
        }
        binding.shelfRv.adapter = null
        super.onDestroy()

    }
    /**
     * The pause is forwarded to the active adapter before the fragment's own onPause.
     */
    override fun onPause() {
        if (!isGrid) {
            (mAdapter as MultiBookShelfAdapter).onPause()
        } else {
            (mAdapter as MultiBookShelfGridAdapter).onPause()
        }
        super.onPause()
    }
    /**
     * The resume is forwarded to the active adapter, cast by isGrid like the other lifecycle
     * calls.
     */
    override fun onResume() {
        if (!isGrid) {
            (mAdapter as MultiBookShelfAdapter).onResume()
        } else {
            (mAdapter as MultiBookShelfGridAdapter).onResume()
        }
        super.onResume()
    }
}
