/*
 * An overlay on the reader that drives the shared ReadBook object directly: the chapter buttons
 * and the seek bar move ReadBook, and the catalog goes to the host through CallBack. runMenuIn
 * refreshes the view from ReadBook before showing it. runMenuOut only hides it, as does a tap on
 * the background.
 */
package cn.torrivex.collegenovel.ui.novel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import cn.torrivex.collegenovel.databinding.ViewReadMenuBinding
import cn.torrivex.collegenovel.services.help.ReadBook

/**
 * The reader's menu: the book's title bar, the chapter name, previous / next chapter, the page seek
 * bar and the catalog. Read-aloud, font, settings, search and night theme have no feature yet and
 * stay hidden.
 */
class ReadMenu(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var callBack: CallBack? = null

    val binding = ViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Hidden at construction; nothing in this class shows them again.
        binding.llFloatingButton.visibility = View.GONE
        binding.llReadAloud.visibility = View.GONE
        binding.llFont.visibility = View.GONE
        binding.llSetting.visibility = View.GONE
        binding.vwMenuBg.setOnClickListener { runMenuOut() }
        binding.tvPre.setOnClickListener { ReadBook.moveToPrevChapter() }
        binding.tvNext.setOnClickListener { ReadBook.moveToNextChapter() }
        binding.llCatalog.setOnClickListener { callBack?.openChapterList() }
        binding.seekReadPage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check skips the progress set in upView, so a refresh does not
                // itself jump pages.
                if (fromUser) ReadBook.skipToPage(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun upTitle(title: String?) {
        binding.titleBar.title = title
    }

    fun runMenuIn() {
        upView()
        visibility = View.VISIBLE
    }

    fun runMenuOut() {
        visibility = View.GONE
    }

    /**
     * Shows the current chapter's name and page.
     */
    fun upView() {
        val textChapter = ReadBook.curTextChapter
        binding.tvChapterName.text = textChapter?.title
        // Page indices run from 0 to lastIndex, e.g. a 7-page chapter gives max 6. With no
        // laid-out chapter, the range is 0..0.
        binding.seekReadPage.max = (textChapter?.lastIndex ?: 0).coerceAtLeast(0)
        binding.seekReadPage.progress = ReadBook.durPageIndex
        // Previous is disabled on chapter 0 and next on chapterSize - 1, e.g. with 10 chapters,
        // next is off at index 9.
        binding.tvPre.isEnabled = ReadBook.durChapterIndex > 0
        binding.tvNext.isEnabled = ReadBook.durChapterIndex < ReadBook.chapterSize - 1
    }

    interface CallBack {
        fun openChapterList()
    }
}
