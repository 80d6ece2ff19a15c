/*
 * Before each test, sets up a database handle, the network service and the repositories built on
 * them, so each repository test shares one setup. JUnit 4 runs ScreenTest's @Before methods first,
 * then buildRepositories, then a subclass's own @Before such as a login. novel fetches a book's
 * details by sync id, and bookOf turns them into a Book ready for the shelf.
 */
package cn.torrivex.collegenovel.data.repository

import cn.torrivex.collegenovel.ScreenTest
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.Novel
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.net.CollegeNovelService
import org.junit.Before

/**
 * The stand-in server that ScreenTest starts, with the repositories built the way the app does.
 */
abstract class ServerTest : ScreenTest() {

    protected lateinit var db: AppDatabase
    protected lateinit var service: CollegeNovelService
    protected lateinit var novels: NovelRepository
    protected lateinit var users: UserRepository

    @Before
    fun buildRepositories() {
        // db() and userRepository() come from ScreenTest, so these share the instances the screens
        // use.
        db = db()
        service = CollegeNovelService.create()
        novels = NovelRepository(service, db.userDao(), db.bookDao(), db.readRecordDao())
        users = userRepository()
    }

    /**
     * Runs the detail request through io and returns the novel, failing the test if the call
     * throws.
     */
    protected fun novel(syncBookId: Int): Novel = io { BookRepository(service).getBookInfo(syncBookId.toString()) }

    /**
     * Copies the novel into a Book marked inBookshelf = 1: id goes in as bookId and syncBookId as
     * sync id. The reading position is chapterIndex, with a 1-based chapter title.
     */
    protected fun bookOf(n: Novel, chapterIndex: Int = 0) = Book(
        n.author, 0, n.id.toLong(), n.syncBookId.toLong(), n.bookName, n.status.toString(), n.catName, "", "",
        n.cover, n.description, n.keywords, n.syncUpdateTime, n.status, n.words.toLong(), n.totalChapters,
        "第${chapterIndex + 1}章", chapterIndex, 0, 1000L, inBookshelf = 1
    )
}
