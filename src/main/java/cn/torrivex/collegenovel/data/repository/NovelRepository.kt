/*
 * Wraps the network service and the local DAOs behind cold flows that only run when a caller
 * collects them. Each network method reads the stored users from userDao and calls the service
 * once per user with that user's token. It usually passes the response through preProcessData from
 * BaseRepository, then emits one value per user. If no users are stored, the loop never runs and
 * the flow completes with nothing emitted. The two local list methods read only the DAOs, and
 * flowOn moves all upstream work, DAO reads included, to Dispatchers.IO.
 */
package cn.torrivex.collegenovel.data.repository

import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.base.repository.BaseRepository
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.Dislike
import cn.torrivex.collegenovel.data.Novel
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.db.BookDao
import cn.torrivex.collegenovel.data.db.ReadRecordDao
import cn.torrivex.collegenovel.data.db.UserDao
import cn.torrivex.collegenovel.data.response.BookshelfData
import cn.torrivex.collegenovel.data.response.ReadRecordData
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.net.CollegeNovelService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * The service and three DAOs are injected, and userDao is also handed to BaseRepository.
 */
class NovelRepository @Inject constructor(
    private val service: CollegeNovelService,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    private val readRecordDao: ReadRecordDao
) : BaseRepository(userDao) {

    suspend fun getNovelList(
        page: Int,
        pageSize: Int,
        channelId: String,
        syncCid: String,
        bookName: String,
        rate: String
    ): Flow<List<Novel>> = flow {
        // getUser returns a collection, so with two stored users the service is called twice and
        // two lists are emitted to the collector.
        val users = userDao.getUser()
        for (user in users) {
            val result = service.getNovelList(
                user.token, page.toString(), pageSize.toString(),
                null, channelId, syncCid, bookName, rate
            )
                .preProcessData()
            // The list is read from the value preProcessData returned, not from the raw response.
            emit(result.data.list)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getBookshelfList(bookshelfSort: Int): Flow<List<Book>> = flow {
        val books = bookDao.getAllBook()
        // An unknown sort code falls to the default: 1 sorts newest chapter update first, 2 sorts
        // by name ascending, and any other value, such as 0 or 3, sorts by durChapterTime, most
        // recent first.
        val sortedBooks = when (bookshelfSort) {
            1 -> books.sortedByDescending { book -> book.lastUpdateChapterDate }
            2 -> books.sortedBy { book -> book.bookName }
            else -> books.sortedByDescending { book -> book.durChapterTime }
        }
        emit(sortedBooks)
    }.flowOn(Dispatchers.IO)


    suspend fun getReadRecordList(): Flow<List<ReadRecord>> = flow {
        // This is a single emission of the stored records in DAO order, with no sorting, unlike
        // getBookshelfList.
        emit(readRecordDao.getAllReadRecord())
    }.flowOn(Dispatchers.IO)


    suspend fun doDislike(novelId: String, type: Int, position: Int): Flow<Dislike> = flow {
        val users = userDao.getUser()
        for (user in users) {
            service.dislike(novelId = novelId, token = user.token).preProcessData()
            // The emitted Dislike is built only from the caller's novelId, type and position;
            // nothing from the response is used.
            emit(
                Dislike(
                    id = novelId,
                    type = type,
                    position = position
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    suspend fun addReadRecord(readRecord: ReadRecord): Flow<Boolean> = flow {
        val users = userDao.getUser()
        for (user in users) {
            // A null androidId is sent as an empty string, and the three id fields are converted
            // with toInt before the call.
            service.addReadRecord(
                user.token, readRecord.androidId ?: "", readRecord.bookName,
                readRecord.coverImageUrl, readRecord.selfBookId.toInt(), readRecord.syncBookId.toInt(),
                readRecord.bookId.toInt(), readRecord.readTime, readRecord.durChapterTitle,
                readRecord.durChapterIndex, readRecord.durChapterPos
            ).preProcessData()
            emit(true)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getReadRecordListFromNet(page: Int, pageSize: Int): Flow<List<ReadRecordData>> = flow {
        val users = userDao.getUser()
        for (user in users) {
            val response = service.getReadRecordList(
                user.token,
                page.toString(),
                pageSize.toString()
            )
            // preProcessData's return value is not used here; the list is read from the original
            // response object.
            response.preProcessData()
            emit(response.data.list)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun addBookshelf(book: Book): Flow<Boolean> = flow {
        val users = userDao.getUser()
        // Nullable text fields of the book are sent as empty strings, and the id fields and
        // wordCount are converted with toInt.
        for (user in users) {
            // 加入书架
            service.addBookshelf(
                user.token, book.authorPenname, book.selfBookId.toInt(),
                book.bookId.toInt(), book.syncBookId.toInt(), book.bookName, book.bookStatus,
                book.categoryName ?: "", book.channelName ?: "", book.cName ?: "",
                book.coverImageUrl, book.introduction, book.keyWord ?: "",
                book.lastUpdateChapterDate, book.status, book.wordCount.toInt(),
                book.totalChapterNum, book.durChapterTitle ?: "", book.durChapterIndex,
                book.durChapterPos, book.durChapterTime, book.inBookshelf,
                book.isDelete, book.isDownload

            ).preProcessData()
            // True is emitted once preProcessData returns for this user.
            emit(true)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun deleteReadRecord(bookId: Int): Flow<Boolean> = flow {
        val users = userDao.getUser()
        for (user in users) {
            service.deleteReadRecord(user.token, bookId = bookId).preProcessData()
            emit(true)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getBookshelfListFromNet(page: Int, pageSize: Int): Flow<List<BookshelfData>> = flow {
        val users = userDao.getUser()
        for (user in users) {
            service.getBookshelfList(user.token, page.toString(), pageSize.toString())
                .let {
                    it.preProcessData()
                    emit(it.data.list)
                }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun updateBookshelf(book: Book): Flow<Boolean> = flow {
        val users = userDao.getUser()
        for (user in users) {
            // 上传到服务器
            val response = service.updateBookshelf(
                user.token, book.authorPenname, book.selfBookId.toInt(),
                book.bookId.toInt(), book.syncBookId.toInt(), book.bookName, book.bookStatus,
                book.categoryName ?: "", book.channelName ?: "", book.cName ?: "",
                book.coverImageUrl, book.introduction, book.keyWord ?: "",
                book.lastUpdateChapterDate, book.status, book.wordCount.toInt(),
                book.totalChapterNum, book.durChapterTitle ?: "", book.durChapterIndex,
                book.durChapterPos, book.durChapterTime, book.inBookshelf,
                book.isDelete, book.isDownload
            )
            // A 500 response only removes the book locally and skips preProcessData. The delete
            // goes through AppDatabase.getInstance rather than the injected bookDao; the flow runs
            // on IO, so ensureBackgroundThread runs it right here, before true is emitted.
            if (response.code == 500){
                ensureBackgroundThread {
                    AppDatabase.getInstance(MyApplication.app.applicationContext).bookDao().delete(book)
                }
            } else {
                response.preProcessData()
            }
            // True is emitted for each user on both branches, so a collector cannot tell a 500
            // from a processed response by this value.
            emit(true)
        }
    }.flowOn(Dispatchers.IO)


    suspend fun deleteBookshelf(bookId: Int): Flow<Boolean> = flow {
        val users = userDao.getUser()
        for (user in users) {
            // 上传到服务器
            val response = service.deleteBookshelf(user.token, bookId = bookId)
            // Same 500 handling as updateBookshelf: the local row is deleted by bookId, and true
            // is emitted either way.
            if (response.code == 500){
                ensureBackgroundThread {
                    AppDatabase.getInstance(MyApplication.app.applicationContext).bookDao().deleteByBookId(bookId.toLong())
                }
            } else {
                response.preProcessData()
            }
            // As in updateBookshelf, true is emitted for each user whether or not the code was
            // 500.
            emit(true)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 选中的都是要删除的
     */
    suspend fun deleteBookshelf(requestBody: RequestBody): Flow<Boolean> = flow {
        // Unlike the bookId overload, this one gives no special handling to a 500 response. The
        // request body is sent exactly as the caller built it.
        val users = userDao.getUser()
        for (user in users) {
            service.deleteBookshelf(user.token, requestBody).preProcessData()
            emit(true)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * This is the batch form of deleteReadRecord, which takes a caller-built request body instead
     * of a single bookId.
     */
    suspend fun deleteReadRecord(requestBody: RequestBody): Flow<Boolean> = flow {
        val users = userDao.getUser()
        for (user in users) {
            // The same requestBody instance is passed on every loop pass, once per stored user.
            service.deleteReadRecord(user.token, requestBody).preProcessData()
            emit(true)
        }
    }.flowOn(Dispatchers.IO)
}
