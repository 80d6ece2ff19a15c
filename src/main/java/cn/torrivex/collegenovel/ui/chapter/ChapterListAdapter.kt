/*
 * Binds each chapter's name. The row whose chapterIndex equals durChapterIndex gets the accent
 * color and bold type.
 */
package cn.torrivex.collegenovel.ui.chapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.BookChapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The chapters of a book; the one being read is marked.
 */
class ChapterListAdapter : BaseQuickAdapter<BookChapter, BaseViewHolder>(R.layout.item_chapter_list) {

    /**
     * This is compared with each chapter's chapterIndex, not its row position. Changing it does
     * not rebind rows already shown.
     */
    var durChapterIndex = 0

    override fun convert(holder: BaseViewHolder, item: BookChapter) {
        val tvChapterName = holder.getView<TextView>(R.id.tv_chapter_name)
        tvChapterName.text = item.chapterName
        val isDur = item.chapterIndex == durChapterIndex
        // Color and typeface are set in both branches because rows are recycled. Setting them only
        // for the current chapter would leave a reused row bold and accented.
        tvChapterName.setTextColor(
            ContextCompat.getColor(context, if (isDur) R.color.accent else R.color.colorText1)
        )
        tvChapterName.typeface = if (isDur) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
