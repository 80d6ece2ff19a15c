/*
 * Connects the shared ReadBook state to the screen. It sets itself as the callback of ReadBook,
 * PageView and ReadMenu, then asks ReadBookViewModel to load the book from the intent. ReadBook's
 * callbacks redraw the page and load chapters on the UI thread, and a middle tap on the page opens
 * the menu. The menu's catalog starts ChapterListActivity, whose chosen index is opened through
 * the view model. Reading time is counted only while the activity is resumed, and each exit
 * through onBackPressed saves the read position first.
 */
package cn.torrivex.collegenovel.ui.novel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.ui.VMBaseActivity
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.databinding.ActivityReadBookBinding
import cn.torrivex.collegenovel.services.help.ReadBook
import cn.torrivex.collegenovel.ui.chapter.ChapterListActivity
import cn.torrivex.collegenovel.ui.novel.page.PageView
import cn.torrivex.collegenovel.util.getViewModel
import cn.torrivex.collegenovel.viewmodel.ReadBookViewModel
import cn.torrivex.collegenovel.widget.CommonDialog
import org.jetbrains.anko.startActivityForResult

/**
 * The reader. Started with "bookId" (String), "inBookshelf" and "key" (the book, through
 * IntentDataHelp). Leaving a book that is not on the shelf asks whether to add it; yes finishes
 * with RESULT_OK, which the book detail takes as "add it".
 */
class ReadBookActivity : VMBaseActivity<ActivityReadBookBinding, ReadBookViewModel>(),
    ReadBook.CallBack, PageView.CallBack, ReadMenu.CallBack {

    /**
     * This request code picks out the catalog's result in onActivityResult.
     */
    private val requestCodeChapterList = 568

    /**
     * A getter, not a stored field: each use calls getViewModel again.
     */
    override val viewModel: ReadBookViewModel
        get() = getViewModel(this, ReadBookViewModel::class.java)

    override fun getViewBinding(): ActivityReadBookBinding {
        return ActivityReadBookBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // ReadBook is shared, so it keeps this activity as its callback until onDestroy clears it.
        ReadBook.callBack = this
        binding.pageView.callBack = this
        binding.readMenu.callBack = this
        // The menu's back arrow leaves the reader, where the back key first closes the menu.
        binding.readMenu.binding.titleBar.setNavigationOnClickListener {
            binding.readMenu.runMenuOut()
            onBackPressed()
        }
        // Observed with this activity as owner, so title updates stop once it is destroyed.
        ReadBook.titleData.observe(this) { binding.readMenu.upTitle(it) }
        // Runs after the callbacks are set, so whatever ReadBook reports while loading reaches
        // this activity and its views.
        viewModel.initData(intent)
    }

    override fun onResume() {
        super.onResume()
        // ReadBook's reading time runs only between onResume and onPause.
        ReadBook.startReadTime()
    }

    override fun onPause() {
        super.onPause()
        ReadBook.stopReadTime()
    }

    override fun upContent(resetPageOffset: Boolean) {
        // Views are touched only on the UI thread, whichever thread calls this. A hidden menu is
        // not refreshed here, since runMenuIn refreshes it when it opens.
        runOnUiThread {
            binding.pageView.upContent()
            if (binding.readMenu.visibility == View.VISIBLE) {
                binding.readMenu.upView()
            }
        }
    }

    override fun loadChapterList(book: Book) {
        runOnUiThread { viewModel.loadChapterList(book) }
    }

    override fun showMenu() {
        binding.readMenu.runMenuIn()
    }

    override fun openChapterList() {
        // Without a loaded book the catalog does not open.
        val book = ReadBook.book ?: return
        // The book id and current chapter index become the extras ChapterListActivity reads. Its
        // result comes back to onActivityResult under requestCodeChapterList.
        startActivityForResult<ChapterListActivity>(
            requestCodeChapterList,
            Pair("bookId", book.bookId),
            Pair("chapterIndex", ReadBook.durChapterIndex)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeChapterList && resultCode == Activity.RESULT_OK) {
            // A missing result intent or extra gives -1, which is ignored. Otherwise the menu
            // closes before the chosen chapter, e.g. index 12, is opened.
            val index = data?.getIntExtra("index", -1) ?: -1
            if (index >= 0) {
                binding.readMenu.runMenuOut()
                viewModel.openChapter(index)
            }
        }
    }

    override fun onBackPressed() {
        // While the menu is open, back only closes it.
        if (binding.readMenu.visibility == View.VISIBLE) {
            binding.readMenu.runMenuOut()
            return
        }
        // A book already on the shelf, or no book at all, is saved and left without asking.
        if (ReadBook.inBookshelf || ReadBook.book == null) {
            ReadBook.saveRead()
            finish()
            return
        }
        val dialog = CommonDialog(this, R.style.CustomDialog)
        dialog.setType(1)
        dialog.setTitle(getString(R.string.add_to_shelf))
        dialog.setContent(getString(R.string.check_add_bookshelf, ReadBook.book?.bookName))
        dialog.setAgreeText(getString(R.string.add_to_shelf))
        dialog.setDisagreeText(getString(R.string.no))
        dialog.setAgree {
            dialog.dismiss()
            ReadBook.saveRead()
            // Declining finishes with no result set, so only "add" reports RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
        dialog.setDisagree {
            dialog.dismiss()
            ReadBook.saveRead()
            finish()
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only if ReadBook still points here, so a newer reader that registered itself is
        // not detached.
        if (ReadBook.callBack === this) {
            ReadBook.callBack = null
        }
    }
}
