/*
 * Shows a book's detail screen and lets the user shelve it or open it in the reader. The view
 * model loads the book from the launching intent, and observers on its book and status data fill
 * in the cover, name, author and description and run the swipe-refresh spinner. The shelf button
 * adds or removes the book through view model callbacks, each of which relabels the button and
 * posts an "upBookToc" event. The read button shows a permission explanation, requests storage or
 * media permissions, and opens the reader on grant or offers the system settings page on denial. A
 * RESULT_OK return from the reader marks the book as shelved and saves it.
 */
package cn.torrivex.collegenovel.ui.bookinfo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.ui.VMBaseActivity
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.databinding.ActivityBookDetailBinding
import cn.torrivex.collegenovel.helpers.IntentDataHelp
import cn.torrivex.collegenovel.ui.novel.ReadBookActivity
import cn.torrivex.collegenovel.util.PermissionUtils
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.util.getViewModel
import cn.torrivex.collegenovel.viewmodel.BookInfoViewModel
import cn.torrivex.collegenovel.widget.CommonDialog
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class BookInfoActivity : VMBaseActivity<ActivityBookDetailBinding ,BookInfoViewModel>() {

    /**
     * onActivityResult matches this code to pick out results that come back from the reader.
     */
    private val requestCodeRead = 432
    /**
     * A new dialog is built in showPermissionDescDialog on every read tap, and both permission
     * callbacks dismiss it, so they depend on that call running first.
     */
    lateinit var permissionDescDialog: CommonDialog

    /**
     * Resolved through getViewModel on every access instead of being held in a field.
     */
    override val viewModel: BookInfoViewModel
        get() = getViewModel(this,BookInfoViewModel::class.java)

    override fun getViewBinding(): ActivityBookDetailBinding {
        return ActivityBookDetailBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The load starts before initData registers its observers, but LiveData still delivers the
        // latest value once an observer becomes active.
        viewModel.initData(intent)
        initData()
        initClick()
    }

    private fun initData() {
        // Sizes the filler view to the status bar height so the custom top bar content sits below
        // the status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val layoutParams = binding.topBar.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = layoutParams
        binding.topBar.tvMainTitle.text = "详情"
        binding.topBar.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewModel.bookResp.observe(this) { it ->
            binding.swipe.isRefreshing = false
            Glide.with(binding.ivCover)
                .load(it.logo)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(binding.ivCover)
            binding.tvBookName.text = it.bookName
            binding.tvAuthor.text = it.author
            // ifEmpty covers only an empty description and swaps in placeholder text.
            binding.tvDescription.text = it.description.ifEmpty { "暂无简介" }
            // The load may have changed inBookshelf, so the shelf label is refreshed as well.
            upTvBookshelf()
        }

        viewModel.status.observe(this) {
            // Only status 2 turns the spinner on. Null, 1, 3 and every other value turn it off;
            // for example, 2 followed by 3 shows the spinner and then hides it.
            when(it){
                null -> {
                    binding.swipe.isRefreshing = false
                }
                1 -> {
                    binding.swipe.isRefreshing = false
                }
                2 -> {
                    binding.swipe.isRefreshing = true
                }
                3 -> {
                    binding.swipe.isRefreshing = false
                }
                else -> {
                    binding.swipe.isRefreshing = false
                }
            }
        }

    }

    private fun initClick() {
        binding.swipe.setOnRefreshListener {
            // Pull-to-refresh reruns the same load with the original intent.
            viewModel.initData(intent)
        }
        binding.btnAddShelf.setOnClickListener {
            // Removing posts "continue" with 0 before deleting. Adding passes upTvBookshelf as a
            // callback, so the label changes only after the add completes.
            if (viewModel.inBookshelf) {
                LiveEventBus.get<Long>("continue").post(0L)
                deleteBook()
            } else {
                viewModel.addToBookshelf { upTvBookshelf() }
            }
        }
        binding.btnRead.setOnClickListener {
            // 显示权限说明
            showPermissionDescDialog()
            // 向系统发起请求
            val permissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) arrayOf(
                // 文件、媒体
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES
            ) else arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissions(requestCode = 0,
                permissions = permissions,
                object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted() {
                        permissionDescDialog.dismiss()
                        LiveEventBus.get<Long>("continue").post(0L)
                        // Reads bookData rather than bookResp, and nothing opens while bookData is
                        // null.
                        viewModel.bookData.value?.let { book ->
                            readBook(book)
                        }
                    }

                    override fun onPermissionDenied() {
                        permissionDescDialog.dismiss()

                        // 权限被拒绝时弹框提示，并引导用户进入设置中心开放权限
                        val dialog =
                            CommonDialog(
                                this@BookInfoActivity,
                                R.style.CustomDialog
                            )
                        dialog.setType(1)
                        dialog.setTitle("温馨提示")
                        dialog.setContent("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                        dialog.setAgree {
                            dialog.dismiss()
                            // Opens this app's own details page in system settings through a
                            // "package:" URI.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri =
                                Uri.parse("package:" + this@BookInfoActivity.packageName)
                            intent.data = uri
                            startActivity(intent)
                        }
                        dialog.setDisagree {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                })
        }
    }

    fun readBook(book: Book) {
        // An unshelved book opens straight away. A shelved book is saved first and the reader
        // starts in the save callback. "upBookToc" is posted right away, before that callback
        // runs.
        if (!viewModel.inBookshelf) {
            startReadActivity(book)
        } else {
            viewModel.saveBook {
                startReadActivity(book)
            }
        }
        LiveEventBus.get<Long>("upBookToc").post(0L)
    }

    private fun startReadActivity(book: Book) {
        // Passes the book id as a string, the current shelf flag, and the key that
        // IntentDataHelp.putData returns for the book.
        startActivityForResult<ReadBookActivity>(
            requestCodeRead,
            Pair("bookId", book.bookId.toString()),
            Pair("inBookshelf", viewModel.inBookshelf),
            Pair("key", IntentDataHelp.putData(book))
        )
    }

    fun upTvBookshelf() {
        if (viewModel.inBookshelf) {
            binding.btnAddShelf.text =
                getString(R.string.remove_from_bookshelf)
        } else {
            binding.btnAddShelf.text = getString(R.string.add_to_shelf)
        }
        // Posted on every label refresh, so the add, delete and load paths all emit it.
        LiveEventBus.get<Long>("upBookToc").post(0L)
    }

    private fun deleteBook() {
        viewModel.delBook { upTvBookshelf() }
    }

    private fun showPermissionDescDialog() {
        permissionDescDialog = CommonDialog(this, R.style.CustomDialog)
        permissionDescDialog.setType(3)
        permissionDescDialog.setTop(true)
        permissionDescDialog.setTitle("文件存储权限使用说明")
        permissionDescDialog.setContent("用于书院小说缓存小说内容，以便于使用小说阅读功能")
        permissionDescDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and result codes are ignored.
        if(requestCode == requestCodeRead && resultCode == Activity.RESULT_OK){
            viewModel.inBookshelf = true
            viewModel.saveBook { upTvBookshelf() }
        }
    }

    companion object{
        /**
         * A null bookTypeId is still passed through as an extra.
         */
        fun actionBookInfo(context: Context,bookId : Long,syncBookId : Long, bookTypeId: Int?) {
            context.startActivity<BookInfoActivity>( "bookId" to bookId,"syncBookId" to syncBookId , "bookTypeId" to bookTypeId)
        }
    }
}
