/*
 * Fetches book info, chapter lists and chapter content from the network service, running each call
 * on the IO dispatcher. Every response passes through preProcessData, which returns it unchanged
 * when its code is 200 and otherwise throws a Throwable. getBookInfo and getChapterContent take
 * only the first list item, so an empty list throws NoSuchElementException. getContents runs the
 * chapter fetch as a Coroutine in the caller's scope.
 */
package cn.torrivex.collegenovel.data.repository

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.BookChapter
import cn.torrivex.collegenovel.data.Chapter
import cn.torrivex.collegenovel.data.ChapterContent
import cn.torrivex.collegenovel.data.Novel
import cn.torrivex.collegenovel.helpers.coroutine.Coroutine
import cn.torrivex.collegenovel.net.CollegeNovelService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class BookRepository @Inject constructor(private val service: CollegeNovelService) {

    suspend fun getBookInfo(syncBookId: String): Novel {
        return withContext(IO) {
            // Single-item page lookup by book id; the last parameter keeps its default
            preProcessData(
                service.getNovelList(
                    null,
                    "1",
                    "1",
                    syncBookId,
                    "",
                    "",
                    ""
                )
            ).data.list.first()
        }
    }

    /**
     * The chapter is chosen by the book's syncBookId and the chapter's chapterId, both sent as
     * strings, and the work runs on IO unless another context is given.
     */
    fun getContents(
        scope: CoroutineScope,
        book: Book,
        bookChapter: BookChapter,
        context: CoroutineContext = IO,
    ): Coroutine<ChapterContent> {
        return Coroutine.async(scope, context) {
            getChapterContent(book.syncBookId, bookChapter.chapterId)
        }
    }

    private suspend fun getChapterContent(syncBookId: Long, chapterId: Long): ChapterContent {
        return preProcessData(service.getChapter(syncBookId.toString(), chapterId.toString())).data.list.first()
    }

    suspend fun getChapterList(syncBookId: Long): List<Chapter> {
        return withContext(IO) {
            preProcessData(service.getChapterList(syncBookId.toString())).data.list
        }
    }


    /**
     * Any code other than 200 fails, and a null message is replaced by the fixed fallback text.
     */
    private suspend fun <T : BaseResponse<*>> preProcessData(response: T): T {
        if (response.code == 200) {
            return response
        } else {
            throw Throwable(response.message ?: "服务器响应数据失败")
        }
    }

}
