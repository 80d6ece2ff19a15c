package cn.torrivex.collegenovel.ui.novel.page

/**
 * One line of a laid-out page; title lines are drawn bold.
 */
data class TextLine(val text: String, val isTitle: Boolean = false)

/**
 * One page of a chapter; index counts from 0.
 */
data class TextPage(val index: Int, val lines: List<TextLine>) {
    val text: String get() = lines.joinToString("\n") { it.text }
}

/**
 * A chapter laid out into pages; position is the chapter's index in the book.
 */
data class TextChapter(
    val position: Int,
    val title: String,
    val pages: List<TextPage>,
    val chaptersSize: Int
) {
    val pageSize: Int get() = pages.size

    val lastIndex: Int get() = pages.size - 1

    fun page(index: Int): TextPage? = pages.getOrNull(index)
}
