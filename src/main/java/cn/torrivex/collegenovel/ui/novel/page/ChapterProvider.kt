package cn.torrivex.collegenovel.ui.novel.page

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.BookChapter

/**
 * Lays chapter text out into pages by the page view's size and the text size: paragraphs are
 * indented and broken into lines that fit the width, lines are filled into pages by height.
 */
object ChapterProvider {

    private val displayMetrics get() = MyApplication.app.resources.displayMetrics

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics)

    val paddingLeft: Int get() = dp(16f).toInt()
    val paddingTop: Int get() = dp(24f).toInt()

    /** The page view's size; until it is measured, the screen's. */
    var viewWidth = 0
        private set
    var viewHeight = 0
        private set

    val visibleWidth: Int get() = (viewWidth.takeIf { it > 0 } ?: displayMetrics.widthPixels) - 2 * paddingLeft
    val visibleHeight: Int get() = (viewHeight.takeIf { it > 0 } ?: displayMetrics.heightPixels) - 2 * paddingTop

    val contentPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, MyApplication.app.resources.displayMetrics)
    }

    val titlePaint: TextPaint = TextPaint(contentPaint).apply {
        typeface = Typeface.DEFAULT_BOLD
    }

    /** The height of a line, text and spacing. */
    val lineHeight: Float get() = contentPaint.textSize * 1.6f

    fun upViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    fun getTextChapter(chapter: BookChapter, content: String, chaptersSize: Int): TextChapter {
        val title = chapter.chapterName.orEmpty()
        val lines = arrayListOf<TextLine>()
        breakLines(title, titlePaint).forEach { lines.add(TextLine(it, true)) }
        lines.add(TextLine(""))
        content.split("\n").map { it.trim() }.filter { it.isNotEmpty() }.forEach { paragraph ->
            breakLines("\u3000\u3000$paragraph", contentPaint).forEach { lines.add(TextLine(it)) }
        }
        val linesPerPage = (visibleHeight / lineHeight).toInt().coerceAtLeast(1)
        val pages = lines.chunked(linesPerPage).mapIndexed { index, pageLines -> TextPage(index, pageLines) }
        return TextChapter(chapter.chapterIndex, title, pages, chaptersSize)
    }

    /**
     * Breaks text into lines no wider than the visible width, at least one character each.
     */
    private fun breakLines(text: String, paint: TextPaint): List<String> {
        val width = visibleWidth.coerceAtLeast(1)
        val lines = arrayListOf<String>()
        var start = 0
        while (start < text.length) {
            var end = start
            var lineWidth = 0f
            while (end < text.length) {
                val charWidth = paint.measureText(text, end, end + 1)
                if (end > start && lineWidth + charWidth > width) break
                lineWidth += charWidth
                end++
            }
            lines.add(text.substring(start, end))
            start = end
        }
        return lines
    }
}
