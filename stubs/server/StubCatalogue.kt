/*
 * Part of StubServer, the stand-in for the app's server used by the tests and the start command
 * (start it with `StubServer().start()`): the novels, categories and chapters read from novels.json.
 */
package cn.torrivex.collegenovel.stub

import com.google.gson.Gson
import java.io.File

class StubCatalogue(file: File) {

    private class Category(val id: Int, val sync_cid: Int, val cat_name: String, val channel_id: Int)
    private class ChapterText(val title: String, val paragraphs: List<String>)
    private class NovelEntry(
        val id: Int, val sync_book_id: Int, val book_name: String, val author: String, val description: String,
        val keywords: String, val sync_cid: Int, val is_vip: Boolean, val sync_update_time: String,
        val status: Int, val rate: String, val chapters: List<ChapterText>
    )
    private class Data(val categories: List<Category>, val novels: List<NovelEntry>)

    /** A chapter with its id, unique over all novels, and its order in the novel from 1. */
    class Chapter(val id: Int, val order: Int, val title: String, val content: String)

    private val data: Data = file.reader(Charsets.UTF_8).use { Gson().fromJson(it, Data::class.java) }
    private val categories = data.categories.associateBy { it.sync_cid }
    private val chapters: Map<Int, List<Chapter>>

    init {
        var nextId = 1
        chapters = data.novels.associate { novel ->
            novel.sync_book_id to novel.chapters.mapIndexed { i, c ->
                Chapter(nextId++, i + 1, c.title, c.paragraphs.joinToString("\n"))
            }
        }
    }

    fun has(novelId: Int): Boolean = data.novels.any { it.id == novelId }

    /** The chapters of the novel with this server id, in order. */
    fun chaptersOf(novelId: Int): List<Chapter> =
        data.novels.firstOrNull { it.id == novelId }?.let { chapters[it.sync_book_id] }.orEmpty()

    /** Novels matching the q[...] filters (an empty one does not filter), less the disliked ones. */
    fun novels(c: StubCall, disliked: Set<Int>): Map<String, Any> {
        val q = { name: String -> c.query["q[$name]"].orEmpty() }
        val list = data.novels.filter { n ->
            n.id !in disliked &&
                (q("channel_id_eq").isEmpty() || q("channel_id_eq") == channelOf(n).toString()) &&
                (q("sync_cid_eq").isEmpty() || q("sync_cid_eq") == n.sync_cid.toString()) &&
                (q("sync_book_id_eq").isEmpty() || q("sync_book_id_eq") == n.sync_book_id.toString()) &&
                (q("rate_eq").isEmpty() || q("rate_eq") == n.rate) &&
                n.book_name.contains(q("book_name_cont"), ignoreCase = true)
        }
        return page(c, list.map(::novelJson))
    }

    /** The categories that some novel uses, of one channel or of all. */
    fun usedTypes(c: StubCall): Map<String, Any> {
        val channel = c.query["q[channel_id_eq]"].orEmpty()
        val used = data.novels.map { it.sync_cid }.toSet()
        val list = data.categories.filter { it.sync_cid in used && (channel.isEmpty() || channel == it.channel_id.toString()) }
            .map { mapOf("id" to it.id, "sync_cid" to it.sync_cid, "cat_name" to it.cat_name, "channel_id" to it.channel_id) }
        return page(c, list, 50)
    }

    fun chapterList(c: StubCall): Map<String, Any> {
        val book = c.need("q[sync_book_id_eq]")
        return mapOf("list" to chapters[book.toIntOrNull()].orEmpty().map { chapterJson(book, it) })
    }

    fun chapter(c: StubCall): Map<String, Any> {
        val book = c.need("q[sync_book_id_eq]")
        val id = c.need("q[id_eq]")
        val found = chapters[book.toIntOrNull()].orEmpty().filter { it.id.toString() == id }
        return mapOf("list" to found.map { chapterJson(book, it) + ("content" to it.content) })
    }

    private fun channelOf(n: NovelEntry) = categories[n.sync_cid]?.channel_id ?: 0

    private fun chapterJson(book: String, chapter: Chapter): Map<String, Any> {
        val time = data.novels.first { it.sync_book_id.toString() == book }.sync_update_time
        return mapOf(
            "sync_book_id" to book.toLong(), "id" to chapter.id, "display_order" to chapter.order,
            "chapter_title" to chapter.title, "sync_update_time" to time
        )
    }

    private fun novelJson(n: NovelEntry): Map<String, Any> {
        val chapterList = chapters[n.sync_book_id].orEmpty()
        return linkedMapOf(
            "id" to n.id, "sync_book_id" to n.sync_book_id, "book_name" to n.book_name, "author" to n.author,
            "description" to n.description, "words" to chapterList.sumOf { it.content.length },
            "keywords" to n.keywords, "cover" to "", "sync_cid" to n.sync_cid, "channel_id" to channelOf(n),
            "is_vip" to n.is_vip, "sync_update_time" to n.sync_update_time, "status" to n.status, "rate" to n.rate,
            "total_chapters" to chapterList.size, "is_valid" to true, "is_show" to true, "logo" to "",
            "cat_name" to categories[n.sync_cid]?.cat_name.orEmpty()
        )
    }
}
