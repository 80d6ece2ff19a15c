/*
 * Holds the screen state for novel lists, the bookshelf and reading records, all fetched through
 * NovelRepository. Each public method first stores its page number, if it takes one. It then
 * starts loadingLaunch, collects the repository flow with collectLatest and writes each emitted
 * value into one internal MutableLiveData. The UI reads that value through the paired read-only
 * LiveData. No method returns a result: the outcome of a request only shows up later as a new
 * value on the matching LiveData.
 */
package cn.torrivex.collegenovel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.torrivex.collegenovel.base.vm.BaseVm
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.Dislike
import cn.torrivex.collegenovel.data.MultiBookShelf
import cn.torrivex.collegenovel.data.Novel
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.data.repository.NovelRepository
import cn.torrivex.collegenovel.data.response.BookshelfData
import cn.torrivex.collegenovel.data.response.ReadRecordData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * 功能描述：小说 数据处理
 */
@HiltViewModel
class NovelViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val novelRepository: NovelRepository
) : BaseVm() {

    /**
     * Each list is kept in an internal mutable field, which the collectors beside it set, and
     * only exposed as read-only LiveData.
     */
    internal val _novelList = MutableLiveData<List<Novel>>()
    val novelList: LiveData<List<Novel>> = _novelList

    /**
     * The recommended and choice lists are filled by the same repository query as _novelList, so
     * separate fields keep the three lists from overwriting each other.
     */
    internal val _novelRecommendedList = MutableLiveData<List<Novel>>()
    val novelRecommendedList: LiveData<List<Novel>> = _novelRecommendedList

    internal val _novelChoiceList = MutableLiveData<List<Novel>>()
    val novelChoiceList: LiveData<List<Novel>> = _novelChoiceList

    /**
     * Filled from the locally cached bookshelf, while _bookShelfDataList and _bookShelfManageList
     * hold network pages in two different shapes.
     */
    internal val _bookShelfList = MutableLiveData<List<Book>>()
    val bookShelfList: LiveData<List<Book>> = _bookShelfList

    internal val _bookShelfDataList = MutableLiveData<List<MultiBookShelf>>()
    val bookShelfDataList: LiveData<List<MultiBookShelf>> = _bookShelfDataList

    internal val _bookShelfManageList = MutableLiveData<List<BookshelfData>>()
    val bookShelfManageList: LiveData<List<BookshelfData>> = _bookShelfManageList

    internal val _readRecordList = MutableLiveData<List<ReadRecord>>()
    val readRecordList: LiveData<List<ReadRecord>> = _readRecordList

    internal val _dislikeResult = MutableLiveData<Dislike>()
    val dislikeResult: LiveData<Dislike> = _dislikeResult

    /**
     * The Boolean result fields carry whatever the repository flow emits for each add or delete; a
     * later call replaces the earlier value.
     */
    internal val _addReadRecordResult = MutableLiveData<Boolean>()
    val addReadRecordResult: LiveData<Boolean> = _addReadRecordResult

    internal val _addBookshelfResult = MutableLiveData<Boolean>()
    val addBookshelfResult: LiveData<Boolean> = _addBookshelfResult

    internal val _deleteBookshelfResult = MutableLiveData<Boolean>()
    val deleteBookshelfResult: LiveData<Boolean> = _deleteBookshelfResult

    /**
     * Batch deletes publish to their own fields, apart from single deletes, so an observer can
     * tell which kind of request finished.
     */
    internal val _deleteBatchBookshelfResult = MutableLiveData<Boolean>()
    val deleteBatchBookshelfResult: LiveData<Boolean> = _deleteBatchBookshelfResult


    internal val _deleteReadRecordResult = MutableLiveData<Boolean>()
    val deleteReadRecordResult: LiveData<Boolean> = _deleteReadRecordResult

    internal val _deleteBatchReadRecordResult = MutableLiveData<Boolean>()
    val deleteBatchReadRecordResult: LiveData<Boolean> = _deleteBatchReadRecordResult

    internal val _readRecordDataList = MutableLiveData<List<ReadRecordData>>()
    val readRecordDataList: LiveData<List<ReadRecordData>> = _readRecordDataList

    /**
     * 获取小说列表 分页加载
     */
    var paramNovelPage = 1

    /**
     * Starts a paged query; rate defaults to an empty string when the caller leaves it out.
     */
    fun getNovelList(
        page: Int, pageSize: Int, channelId: String, syncCid: String, bookName: String,
        rate: String = ""
    ) {
        // Set synchronously before the coroutine starts, so paramNovelPage shows the requested
        // page even while that load is still running.
        paramNovelPage = page
        loadingLaunch {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives;
            // since each handler only sets a value, the last emission wins.
            novelRepository.getNovelList(page, pageSize, channelId, syncCid, bookName, rate)
                .collectLatest { _novelList.value = it }
        }
    }

    /**
     * 获取小说推荐列表
     */

    var paramNovelRecommendPage = 2

    fun getNovelRecommendedList(
        page: Int, pageSize: Int, channelId: String, syncCid: String, bookName: String,
        rate: String
    ) {

        // Same query as getNovelList, but rate is required and the result goes to
        // novelRecommendedList; the field's starting value holds only until the first call
        // overwrites it.
        paramNovelRecommendPage = page
        loadingLaunch {
            novelRepository.getNovelList(
                page,
                pageSize,
                channelId,
                syncCid,
                bookName,
                rate
            ).collectLatest { _novelRecommendedList.value = it }
        }
    }

    /**
     * 获取小说栏目列表
     */
    var paramNovelChoicePage = 1

    fun getNovelChoiceList(
        page: Int,
        pageSize: Int,
        channelId: String,
        syncCid: String,
        bookName: String
    ) {
        paramNovelChoicePage = page
        loadingLaunch {
            // The rate argument is fixed to an empty string here instead of being taken from the
            // caller.
            novelRepository.getNovelList(
                page,
                pageSize,
                channelId,
                syncCid,
                bookName,
                ""
            ).collectLatest { _novelChoiceList.value = it }
        }
    }

    /**
     * 获取本地缓存的书架列表
     */
    fun getBookshelfList(bookshelfSort: Int) {
        // bookshelfSort goes straight to the repository; this overload reads the local cache and
        // is unrelated to the paged getBookshelfList(page, pageSize) overload below.
        loadingLaunch {
            novelRepository.getBookshelfList(bookshelfSort)
                .collectLatest { _bookShelfList.value = it }
        }
    }

    var paramBookshelfPage = 1

    /**
     * 从网络获取用户书架列表
     */
    fun getBookshelfListFromNet(page: Int, pageSize: Int) {
        paramBookshelfPage = page
        loadingLaunch {
            // Each BookshelfData is turned into a MultiBookShelf with item type 1 through
            // getMultiBookshelf before the page is published.
            novelRepository.getBookshelfListFromNet(page, pageSize).collectLatest { dataList ->
                // Only the loaded page is published: ListObserver replaces the rows on page 1 and
                // adds a later page to them.
                _bookShelfDataList.value = dataList.map { getMultiBookshelf(1, it) }
            }
        }
    }

    /**
     * 获取本地缓存的阅读记录
     */
    fun getReadRecordList() {
        loadingLaunch {
            novelRepository.getReadRecordList().collectLatest { _readRecordList.value = it }
        }
    }

    /**
     * 不喜欢
     */
    fun doDislike(novelId: String, type: Int, position: Int) {
        // novelId, type and position are passed through unchanged, and each Dislike the flow emits
        // is published as it arrives.
        loadingLaunch {
            novelRepository.doDislike(novelId, type, position)
                .collectLatest { _dislikeResult.value = it }

        }
    }

    /**
     * 添加阅读记录
     */
    fun addReadRecord(readRecord: ReadRecord) {
        loadingLaunch {
            // Only the add result is published; this method does not reload readRecordList or
            // readRecordDataList itself.
            novelRepository.addReadRecord(readRecord)
                .collectLatest { _addReadRecordResult.value = it }

        }
    }

    var paramReadRecordPage = 1

    /**
     *  从网络 获取阅读记录列表
     */
    fun getReadRecordListFromNet(page: Int, pageSize: Int) {
        // Recorded before loading, like the other page fields, so callers can read which page was
        // last requested.
        paramReadRecordPage = page
        loadingLaunch {
            novelRepository.getReadRecordListFromNet(page, pageSize)
                .collectLatest { _readRecordDataList.value = it }
        }
    }

    /**
     * 删除阅读记录 根据 bookId
     */
    fun deleteReadRecord(bookId: Int) {
        loadingLaunch {
            novelRepository.deleteReadRecord(bookId)
                .collectLatest { _deleteReadRecordResult.value = it }
        }
    }

    /**
     * 添加书架
     */
    fun addBookshelf(book: Book) {
        loadingLaunch {
            // The Book is passed on unchanged; this method does not reload bookShelfList itself.
            novelRepository.addBookshelf(book).collectLatest { _addBookshelfResult.value = it }

        }
    }

    /**
     * 管理书架列表，从网络获取
     */
    var paramBookshelfManagePage = 1

    /**
     * Shares the network call of getBookshelfListFromNet but keeps the raw BookshelfData list in
     * bookShelfManageList, with no mapping to MultiBookShelf.
     */
    fun getBookshelfList(page: Int, pageSize: Int) {
        paramBookshelfManagePage = page
        loadingLaunch {
            novelRepository.getBookshelfListFromNet(page, pageSize)
                .collectLatest { _bookShelfManageList.value = it }
        }
    }

    /**
     * Copies every field of one BookshelfData into a MultiBookShelf, passing null first and the
     * given itemType second. Nullable text fields become an empty string, so a null book_name
     * arrives as "", while ids, counts and flags pass through as they are.
     */
    internal fun getMultiBookshelf(itemType: Int, bookshelfData: BookshelfData): MultiBookShelf {
        // Values are passed by position, so this order must match the MultiBookShelf constructor
        // exactly; a swapped pair of same-typed fields would compile yet store wrong data.
        return MultiBookShelf(
            null,
            itemType,
            bookshelfData.id,
            bookshelfData.user_id,
            bookshelfData.novel_id,
            bookshelfData.discarded_at ?: "",
            bookshelfData.created_at ?: "",
            bookshelfData.updated_at ?: "",
            bookshelfData.chapter_id,
            bookshelfData.author_penname ?: "",
            bookshelfData.self_book_id,
            bookshelfData.sync_book_id,
            bookshelfData.book_name ?: "",
            bookshelfData.book_status ?: "",
            bookshelfData.category_name ?: "",
            bookshelfData.channel_name ?: "",
            bookshelfData.c_name ?: "",
            bookshelfData.cover_image_url ?: "",
            bookshelfData.introduction ?: "",
            bookshelfData.keyword ?: "",
            bookshelfData.last_update_chapter_date ?: "",
            bookshelfData.status,
            bookshelfData.word_count,
            bookshelfData.total_chapter_num,
            bookshelfData.dur_chapter_title ?: "",
            bookshelfData.dur_chapter_index,
            bookshelfData.dur_chapter_pos,
            bookshelfData.dur_chapter_time,
            bookshelfData.in_bookshelf,
            bookshelfData.is_delete,
            bookshelfData.is_download
        )
    }

    /**
     * 删除书架 根据 bookId
     */
    fun deleteBookshelf(bookId: Int) {
        // Single delete by id; the RequestBody overload below removes several entries in one
        // request and reports to a separate field.
        loadingLaunch {
            novelRepository.deleteBookshelf(bookId)
                .collectLatest { _deleteBookshelfResult.value = it }
        }
    }

    /**
     * 批量删除书架 根据 RequestBody
     */
    fun deleteBookshelf(requestBody: RequestBody) {
        loadingLaunch {
            // The caller builds the body and this view model hands it on as it is, without reading
            // its content.
            novelRepository.deleteBookshelf(requestBody)
                .collectLatest { _deleteBatchBookshelfResult.value = it }
        }
    }

    /**
     * 批量删除阅读记录 根据 RequestBody
     */
    fun deleteReadRecord(requestBody: RequestBody) {
        loadingLaunch {
            // Mirrors the batch bookshelf delete: the caller builds the RequestBody, and the
            // result lands in deleteBatchReadRecordResult instead of deleteReadRecordResult.
            novelRepository.deleteReadRecord(requestBody)
                .collectLatest { _deleteBatchReadRecordResult.value = it }
        }
    }
}
