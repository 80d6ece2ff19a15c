package cn.torrivex.collegenovel.ui.novel.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.services.help.ReadBook

/**
 * Draws the current page of ReadBook. A tap on the left third turns back a page, on the right
 * third forward (past a chapter's end into the next chapter, before its start into the previous
 * one), in the middle opens the menu.
 */
class PageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var callBack: CallBack? = null

    init {
        setBackgroundColor(Color.parseColor("#F5EFDC"))
    }

    /** The text of the page shown, or the message shown instead. */
    val shownText: String
        get() = ReadBook.curTextChapter?.page(ReadBook.durPageIndex)?.text
            ?: ReadBook.msg ?: context.getString(R.string.data_loading)

    fun upContent() {
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ChapterProvider.upViewSize(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = ChapterProvider.contentPaint
        val titlePaint = ChapterProvider.titlePaint
        paint.color = Color.parseColor("#3E3D3B")
        titlePaint.color = paint.color
        val x = ChapterProvider.paddingLeft.toFloat()
        var y = ChapterProvider.paddingTop + paint.textSize
        val page = ReadBook.curTextChapter?.page(ReadBook.durPageIndex)
        if (page == null) {
            canvas.drawText(shownText, x, y, paint)
            return
        }
        page.lines.forEach { line ->
            canvas.drawText(line.text, x, y, if (line.isTitle) titlePaint else paint)
            y += ChapterProvider.lineHeight
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            when {
                event.x < width / 3f -> if (!ReadBook.moveToPrevPage() && ReadBook.curTextChapter != null) {
                    Toast.makeText(context, R.string.no_prev_page, Toast.LENGTH_SHORT).show()
                }
                event.x > width * 2 / 3f -> if (!ReadBook.moveToNextPage() && ReadBook.curTextChapter != null) {
                    Toast.makeText(context, R.string.no_next_page, Toast.LENGTH_SHORT).show()
                }
                else -> callBack?.showMenu()
            }
        }
        return true
    }

    interface CallBack {
        fun showMenu()
    }
}
