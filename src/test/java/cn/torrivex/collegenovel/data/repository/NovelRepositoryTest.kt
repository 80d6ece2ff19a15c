/*
 * Checks getNovelList filtering and paging, the effect of doDislike, the categories from
 * ClassificationRepository, and BookRepository's details and chapters against the server data. ids
 * requests one page and keeps only novel ids, and an empty string leaves that filter off. Logging
 * in first gives the user whose dislikes are applied to the list.
 */
package cn.torrivex.collegenovel.data.repository

import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NovelRepositoryTest : ServerTest() {

    @Before
    fun logIn() {
        loginAs("13800000001")
    }

    /**
     * With the defaults (page 1 of 10, no filters) the whole list of eight novels fits one page.
     */
    private fun ids(page: Int = 1, size: Int = 10, channel: String = "", cid: String = "", name: String = "", rate: String = "") =
        io { novels.getNovelList(page, size, channel, cid, name, rate).first() }.map { it.id }

    @Test
    fun filtersByChannelCategoryNameAndRate() {
        assertEquals((1..8).toList(), ids())
        assertEquals(listOf(1, 2, 3, 4), ids(channel = "1"))
        assertEquals(listOf(3, 4), ids(cid = "102"))
        assertEquals(listOf(1, 7), ids(name = "星"))
        assertEquals(listOf(1), ids(rate = "A"))
        // Filters combine: channel 1 gives 1 to 4, and adding rate S leaves 2, 3 and 4.
        assertEquals(listOf(2, 3, 4), ids(channel = "1", rate = "S"))
        assertEquals(emptyList<Int>(), ids(channel = "1", cid = "201"))
    }

    @Test
    fun pagesTheList() {
        assertEquals(listOf(1, 2, 3), ids(page = 1, size = 3))
        // Pages are 1-based: page 3 of size 3 starts after (3 − 1) × 3 = 6 items, leaving 7 and 8.
        assertEquals(listOf(7, 8), ids(page = 3, size = 3))
        // A page past the end gives an empty list, not an error.
        assertEquals(emptyList<Int>(), ids(page = 4, size = 3))
        // Paging applies after filtering: the second page of two in channel 2 holds 7 and 8.
        assertEquals(listOf(7, 8), ids(page = 2, size = 2, channel = "2"))
    }

    @Test
    fun dislikedNovelsAreLeftOut() {
        // After this dislike, novel 2 drops out of channel 1's list.
        io { novels.doDislike("2", 0, 5).first() }
        assertEquals(listOf(1, 3, 4), ids(channel = "1"))
    }

    @Test
    fun categoriesInUseByChannel() {
        val classification = ClassificationRepository(service, db.userDao())
        val channel1 = io { classification.getSecondaryClassification("1", "1").first() }
        assertEquals(listOf(101, 102, 103), channel1.map { it.syncCid })
        assertEquals(listOf("玄幻", "都市", "科幻"), channel1.map { it.catName })
        // An empty second argument returns categories from every channel, ordered by channel.
        assertEquals(listOf(1, 1, 1, 2, 2), io { classification.getSecondaryClassification("1", "").first() }.map { it.channelId })
    }

    @Test
    fun bookInfoChaptersAndText() {
        val book = BookRepository(service)
        val novel = novel(5002)
        // Sync id 5002 maps to a novel with three chapters.
        assertEquals("青石镇剑修" to 3, novel.bookName to novel.totalChapters)
        val chapters = io { book.getChapterList(5002) }
        assertEquals(listOf(1, 2, 3), chapters.map { it.chapterIndex })
        // getChapter takes sync id and chapter id as strings, and the text arrives as the single
        // entry of data.list.
        val text = io { service.getChapter("5002", chapters[1].chapterId.toString()) }.data.list.single()
        assertEquals(chapters[1].chapterName, text.chapterName)
        assertTrue(text.chapterContent.contains("八百年"))
        // An unknown sync id gives an empty chapter list rather than an exception.
        assertEquals(emptyList<Any>(), io { book.getChapterList(9999) })
    }
}
