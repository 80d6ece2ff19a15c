/*
 * Robolectric tests that open the main screen on the bookshop tab and check its recommend, male
 * and female pages, the search screen and the book detail activity: what the lists and tabs show,
 * the toasts, and the intents they start. openBookshop writes the preferences before launch, and
 * shop() and page<T>() then find the fragments by type, so every helper below needs the bookshop
 * opened first. List checks read the adapter's data through waitUntil, because the pages fill
 * their lists only after the server answers. pull, longPress and tap act as the user's gestures
 * would. Where a load may still be in flight, a test waits for load-more to end or calls settle
 * before it moves on, so a late answer doesn't land in the next list.
 */
package cn.torrivex.collegenovel.ui.bookshop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.ScreenTest
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.Novel
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.stub.StubServer
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import cn.torrivex.collegenovel.ui.novel.ReadBookActivity
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import cn.torrivex.collegenovel.widget.RatingDialog
import com.angcyo.tablayout.DslTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookshopTest : ScreenTest() {

    /**
     * The preferences are committed before launch so the screen reads them at start: toWelcome is
     * set false, and count goes in as ratingCount, where 2 makes the rating dialog show
     * (thirdStartAsksForARating) and the default 0 doesn't.
     */
    private fun openBookshop(count: Int = 0): BookshopFragment {
        sp.edit().putBoolean("toWelcome", false).putInt("ratingCount", count).commit()
        launch()
        waitForDestination(R.id.mainFragment)
        return shop()
    }

    /**
     * single() fails the test when the current fragment has no BookshopFragment child, or more
     * than one.
     */
    private fun shop() = currentFragment!!.childFragmentManager.fragments.filterIsInstance<BookshopFragment>().single()

    /**
     * The bookshop's pages are looked up by type among the shop's own child fragments; single()
     * again demands exactly one match.
     */
    private inline fun <reified T> page(): T = shop().childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * The cast can't be checked at run time; names() and the tests that read syncBookId depend on
     * the items being Novel.
     */
    @Suppress("UNCHECKED_CAST")
    private fun novels(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<Novel, *>).data

    private fun names(rv: RecyclerView) = novels(rv).map { it.bookName }

    /**
     * Checks the adapter's data rather than the drawn rows, and treats a list with no adapter yet
     * as not loaded.
     */
    private fun loaded(rv: RecyclerView, what: String, condition: (List<String>) -> Boolean) =
        waitUntil(what) { rv.adapter != null && condition(names(rv)) }

    /**
     * The tab views sit in the first child of the DslTabLayout, so the tests count tabs as this
     * group's childCount.
     */
    private fun tabs(tabs: DslTabLayout) = tabs.getChildAt(0) as ViewGroup

    /** What a user's pull on the refresh layout does. */
    private fun pull(swipe: SwipeRefreshLayout) {
        // Setting isRefreshing alone shows the spinner without notifying the listener, so the
        // private mListener is read by reflection and its onRefresh called, as a finger's pull
        // would; tests then wait for the page to clear isRefreshing.
        swipe.isRefreshing = true
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").run {
            isAccessible = true
            (get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
    }

    private fun tap(rv: RecyclerView, position: Int) {
        // Rows are bound only after layout, so the view holder may not exist yet; clicking its
        // itemView runs the adapter's item click.
        waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun startedDetail(from: Activity = activity, syncBookId: Long): Intent {
        // nextStartedActivity takes the intent off the shadow's queue, so each started activity is
        // checked once; a missing syncBookId extra reads as 0 and fails the match. The intent is
        // returned for its other extras or to build the detail activity.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, started.component!!.className)
        assertEquals(syncBookId, started.getLongExtra("syncBookId", 0))
        return started
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private fun longPress(v: View) {
        // Down and up share the downTime t, and idling the main looper 200 ms past the long-press
        // timeout lets the view's pending long-press callback run before the finger lifts.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun clickBubble(row: Int) {
        // The argument is a view id in the dialog shown last, such as the bubble opened by
        // longPress or by a pick's close button.
        ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
    }

    private fun serverShelf() = io {
        // Reads page 1, ten per page, of the shelf straight from the service with the stored
        // user's token, without the app's screens; single() requires exactly one user row.
        CollegeNovelService.create().getBookshelfList(db().userDao().getUser().single().token, "1", "10").data.list
    }

    @Test
    fun tabsMoveTheIndicatorAndTheBackground() {
        val shop = openBookshop()
        assertEquals(Color.parseColor("#F8F7F3"), (shop.binding.frameHomeContainer.background as ColorDrawable).color)
        assertEquals(R.drawable.ic_home_bg1, shadowOf(shop.binding.ivHomeBg.drawable).createdFromResId)
        // The title views lie four levels under magicIndicator, each level the first child, and
        // the fold walks down them.
        val titles = (1..4).fold(shop.binding.magicIndicator as View) { v, _ -> (v as ViewGroup).getChildAt(0) } as ViewGroup
        assertEquals(listOf("推荐", "男生", "女生"), (0 until 3).map { (titles.getChildAt(it) as TextView).text.toString() })
        titles.getChildAt(2).performClick()
        waitUntil("the female page") { shop.binding.viewPager.currentItem == 2 }
        // The selected female title and the unselected recommend title differ in colour, and the
        // container's background changes with the page.
        assertEquals(Color.parseColor("#BF7D4D"), (titles.getChildAt(2) as TextView).currentTextColor)
        assertEquals(Color.parseColor("#6D5139"), (titles.getChildAt(0) as TextView).currentTextColor)
        assertEquals(Color.parseColor("#FDFEFA"), (shop.binding.frameHomeContainer.background as ColorDrawable).color)

        // The history entry switches the bottom navigation to the bookshelf; the search entry
        // navigates to the search destination.
        shop.binding.linearHistory.performClick()
        waitUntil("the bookshelf") { find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId == R.id.bookshelf }
        shop.binding.linearSearch.performClick()
        waitForDestination(R.id.searchFragment)
    }

    @Test
    fun recommendShowsTheLikedCategoriesAndOpensABook() {
        // With likeType empty and likeTypes set, only the liked categories get tabs, the two
        // asserted below, while without likes five tabs appear.
        sp.edit().putString("likeType", "").putString("likeTypes", "102,201").commit()
        val rec = openBookshop().let { page<NovelRecommendFragment>() }
        val b = rec.binding
        loaded(b.novelTypeRv, "the first category") { it == listOf("城南旧事务所", "雾港快递员") }
        assertEquals(listOf("都市", "古言"), (0 until 2).map { (tabs(b.dslTabLayout).getChildAt(it) as TextView).text.toString() })
        tabs(b.dslTabLayout).getChildAt(1).performClick()
        loaded(b.novelTypeRv, "the second category") { it == listOf("春山可望", "绣坊里的账本") }

        // The recommended list first shows its page 2; one exchange tap leads to an empty page 3,
        // and four more taps come back to page 2.
        loaded(b.novelRecommendRv, "page 2 of the recommended") { it == listOf("绣坊里的账本") }
        b.linearExchange.performClick()
        assertTrue(b.ivExchange.animation != null)
        loaded(b.novelRecommendRv, "page 3") { it.isEmpty() }
        repeat(4) {
            b.linearExchange.performClick()
            settle() // a user's pause between taps
        }
        loaded(b.novelRecommendRv, "page 2 again") { it == listOf("绣坊里的账本") }

        loaded(b.novelChoiceRv, "the picks") { it.size == 8 }
        // loadMoreToLoading asks for the next page at once; End means the server had no further
        // page.
        val more = (b.novelChoiceRv.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        more.loadMoreToLoading()
        waitUntil("the end of the picks") { more.loadMoreStatus == LoadMoreStatus.End }
        tap(b.novelChoiceRv, 1)
        // Row 1 of the picks is the book with syncBookId 5002.
        startedDetail(syncBookId = 5002)
    }

    @Test
    fun recommendWithoutLikesShowsEveryCategory() {
        val b = openBookshop().let { page<NovelRecommendFragment>().binding }
        loaded(b.novelTypeRv, "the first category") { it == listOf("青石镇剑修") }
        // The tabs come after the category request, so their count is awaited rather than
        // asserted.
        waitUntil("all categories") { tabs(b.dslTabLayout).childCount == 5 }
    }

    @Test
    fun emptyCategoryListsLeaveThePagesWithoutTabs() {
        // A JSON file with no categories and no novels feeds the StubServer, whose start() result
        // is saved as server before launch; the finally stops it even when an assertion fails.
        val empty = File.createTempFile("novels", ".json").apply { writeText("""{"categories": [], "novels": []}"""); deleteOnExit() }
        val server = StubServer(empty)
        sp.edit().putString("server", server.start()).commit()
        try {
            openBookshop()
            for ((f, list) in listOf(page<NovelRecommendFragment>() to R.id.novel_type_rv, page<NovelMaleFragment>() to R.id.novel_male_type_rv,
                page<NovelFemaleFragment>() to R.id.novel_female_type_rv)) {
                // An adapter on the page's list marks the page as loaded; only then is the tab
                // count of 0 meaningful.
                waitUntil("the list of ${f.javaClass.simpleName}") { f.requireView().findViewById<RecyclerView>(list).adapter != null }
                assertEquals(0, tabs(f.requireView().findViewById(R.id.dsl_tab_layout)).childCount)
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun dislikesReloadTheirList() {
        val rec = openBookshop().let { page<NovelRecommendFragment>() }
        val b = rec.binding
        loaded(b.novelChoiceRv, "the picks") { it.size == 8 }
        loaded(b.novelRecommendRv, "the recommended") { it.size == 1 }
        loaded(b.novelTypeRv, "the grid") { it.size == 1 }

        // A long press on the first recommended row opens the bubble; have-seen reloads the list
        // without that book and shows the thanks toast.
        longPress(b.novelRecommendRv.findViewHolderForAdapterPosition(0)!!.itemView)
        clickBubble(R.id.linear_have_seen)
        loaded(b.novelRecommendRv, "the recommended reloaded") { it.isEmpty() }
        assertEquals("感谢反馈，后续不再推荐此内容", ShadowToast.getTextOfLatestToast())

        longPress(b.novelTypeRv.findViewHolderForAdapterPosition(0)!!.itemView)
        clickBubble(R.id.linear_not_interest)
        loaded(b.novelTypeRv, "the grid reloaded") { it.isEmpty() }
        // The long press on the grid row must not also count as a click that opens the detail.
        assertNull(shadowOf(activity).nextStartedActivity)

        // A pick's close button opens a bubble too; not-like reloads the picks, from 8 down to 5,
        // without the first book.
        b.novelChoiceRv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_close).performClick()
        clickBubble(R.id.linear_not_like)
        loaded(b.novelChoiceRv, "the picks reloaded") { it.size == 5 && "星河尽头的灯塔" !in it }
    }

    @Test
    fun loginReloadsTheRecommendLists() {
        val b = openBookshop().let { page<NovelRecommendFragment>().binding }
        loaded(b.novelChoiceRv, "the picks") { it.size == 8 }
        // The dislike goes straight to the server with the user's token, so only the reload caused
        // by the userLogin event can bring the picks from 8 down to 7.
        io { CollegeNovelService.create().dislike(db().userDao().getUser().single().token, "1") }
        LiveEventBus.get<Long>("userLogin").post(0L)
        loaded(b.novelChoiceRv, "the picks again") { it.size == 7 && "星河尽头的灯塔" !in it }
    }

    @Test
    fun maleAndFemaleListByCategory() {
        openBookshop()
        // The first Triple is cast to Fragment so the list's element type covers both pages; each
        // entry names the tab to pick and the books it must show.
        for ((f, tab, books) in listOf(
            Triple(page<NovelMaleFragment>() as androidx.fragment.app.Fragment, 1, listOf("城南旧事务所", "雾港快递员")),
            Triple(page<NovelFemaleFragment>(), 1, listOf("图书馆的第七排书架", "星期三的天台"))
        )) {
            val view = f.requireView()
            // The two pages use different list ids, chosen by the fragment's type.
            val rv = view.findViewById<RecyclerView>(if (f is NovelMaleFragment) R.id.novel_male_type_rv else R.id.novel_female_type_rv)
            val tl = view.findViewById<DslTabLayout>(R.id.dsl_tab_layout)
            loaded(rv, "the first category") { it.isNotEmpty() }
            settle() // a user's pause, in which the first list's load-more ends
            tabs(tl).getChildAt(tab).performClick()
            loaded(rv, "category $tab") { it == books }
            settle() // and again before the pull
            val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe)
            // After the pull the list must still show the chosen category's books, not the first
            // category's.
            pull(swipe)
            waitUntil("the refresh") { !swipe.isRefreshing }
            assertEquals(books, names(rv))
            val more = (rv.adapter as BaseQuickAdapter<*, *>).loadMoreModule
            more.loadMoreToLoading()
            waitUntil("the end") { more.loadMoreStatus == LoadMoreStatus.End }
            tap(rv, 1)
            // The expected id is read from the adapter's item 1, since the two pages list
            // different books.
            startedDetail(syncBookId = novels(rv)[1].syncBookId.toLong())
        }
    }

    @Test
    fun recreatedPagesKeepOneSetOfTabs() {
        openBookshop()
        // Tab counts of the recommend, male and female pages in that order, which are 5, 3 and 2
        // once loaded.
        fun tabCounts() = listOf<Fragment>(page<NovelRecommendFragment>(), page<NovelMaleFragment>(), page<NovelFemaleFragment>())
            .map { tabs(it.requireView().findViewById(R.id.dsl_tab_layout)).childCount }
        waitUntil("the tabs") { tabCounts() == listOf(5, 3, 2) }
        val male = page<NovelMaleFragment>().requireView().findViewById<RecyclerView>(R.id.novel_male_type_rv)
        // A user's pause, in which the male list's load-more ends: a page-2 answer still on its way
        // when the view goes would be taken for page 1 of the new one.
        waitUntil("the male list's end") { (male.adapter as BaseQuickAdapter<*, *>?)?.loadMoreModule?.loadMoreStatus == LoadMoreStatus.End }
        // Recreating the activity rebuilds the pages' views; after the new views' category
        // requests the counts must still be 5, 3 and 2, not a second set of tabs added.
        controller.recreate()
        loaded(page<NovelMaleFragment>().requireView().findViewById(R.id.novel_male_type_rv), "the male list") { it.isNotEmpty() }
        settle() // the category requests of the new views
        assertEquals(listOf(5, 3, 2), tabCounts())
    }

    @Test
    fun continueBarShowsTheLastReadBook() {
        // A local read record at durChapterIndex 2 gives the bar its text: the title and 上次阅读到第3章,
        // the index plus one.
        io { db().readRecordDao().insert(ReadRecord(bookName = "春山可望", syncBookId = 5006, bookId = 6, durChapterIndex = 2)) }
        var b = openBookshop().binding
        waitUntil("the bar") { b.linearContinue.visibility == View.VISIBLE }
        assertEquals("春山可望", b.tvTitle.text.toString())
        assertEquals("上次阅读到第3章", b.tvContent.text.toString())
        // Closing hides the bar, but after a recreate it shows again.
        b.frameBookshopClose.performClick()
        assertEquals(View.GONE, b.linearContinue.visibility)

        controller.recreate()
        b = shop().binding
        waitUntil("the bar again") { b.linearContinue.visibility == View.VISIBLE }
        b.tvContinue.performClick()
        // Continue opens the detail with the record's syncBookId 5006 and bookId 6, and hides the
        // bar.
        assertEquals(6L, startedDetail(syncBookId = 5006).getLongExtra("bookId", 0))
        assertEquals(View.GONE, b.linearContinue.visibility)

        controller.recreate()
        b = shop().binding
        waitUntil("the bar once more") { b.linearContinue.visibility == View.VISIBLE }
        // A continue event on the bus also hides the bar.
        LiveEventBus.get<Long>("continue").post(0L)
        waitUntil("the bar hidden") { b.linearContinue.visibility == View.GONE }
    }

    @Test
    fun thirdStartAsksForARating() {
        // A stored count of 2 makes this start show the rating dialog at once.
        openBookshop(count = 2)
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        // Agreeing starts a VIEW intent on a market URI for the app's package, closes the dialog
        // and saves a non-empty ratingDate.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("market://details?id=cn.torrivex.collegenovel"))
        assertFalse(dialog.isShowing)
        assertFalse(sp.getString("ratingDate", "").isNullOrEmpty())
    }

    @Test
    fun ratingWithoutAStoreSaysSo() {
        // checkActivities(true) makes starting an intent that no activity resolves fail, so the
        // market intent can't open and the page shows its toast instead.
        shadowOf(MyApplication.app).checkActivities(true)
        openBookshop(count = 2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        assertEquals("无法打开应用商店！", ShadowToast.getTextOfLatestToast())
    }

    private fun openSearch(): SearchFragment {
        openBookshop().binding.linearSearch.performClick()
        waitForDestination(R.id.searchFragment)
        return currentFragment as SearchFragment
    }

    @Test
    fun searchListsTheMatches() {
        val search = openSearch()
        val rv = find<RecyclerView>(R.id.search_rv)
        // Sets the keyword and sends the keyboard's search action; the matches for 星 are the two
        // titles below.
        find<TextView>(R.id.et_search).apply { text = "星" }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        loaded(rv, "the matches") { it == listOf("星河尽头的灯塔", "星期三的天台") }
        val more = (rv.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        more.loadMoreToLoading()
        waitUntil("the end") { more.loadMoreStatus == LoadMoreStatus.End }
        // The banner container under the results holds no views.
        assertEquals(0, (find<ViewGroup>(R.id.frame_bottom_banner2).getChildAt(0) as ViewGroup).childCount)
        tap(rv, 1)
        startedDetail(syncBookId = 5007)
        // Opening a match starts the detail and leaves the search fragment added.
        assertTrue(search.isAdded)
    }

    @Test
    fun searchWithoutAKeywordAsksForOne() {
        openSearch()
        // Searching with an empty field only toasts.
        find<View>(R.id.tv_search).performClick()
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingSearchReleasesItsList() {
        openBookshop()
        // The bookshop's pages, whose views go and come back with the main screen's, keep one list observer each.
        val pages = { listOf(page<NovelRecommendFragment>(), page<NovelMaleFragment>(), page<NovelFemaleFragment>()) }
        waitUntil("the pages' lists") { pages().all { listObservers(it) == 1 } }
        val views = pages().map { it.view }
        shop().binding.linearSearch.performClick()
        waitForDestination(R.id.searchFragment)
        // The search fragment's own NovelViewModel is taken before leaving, to check afterwards
        // that its loadState has no observers left.
        val loads = ViewModelProvider(currentFragment!!)[NovelViewModel::class.java].loadState
        find<View>(R.id.iv_back).performClick()
        waitForDestination(R.id.mainFragment)
        assertFalse(loads.hasObservers())
        waitForNewViews(pages, views)
        assertEquals(listOf(1, 1, 1), pages().map(::listObservers))
    }

    private fun openDetail(): ActivityController<BookInfoActivity> {
        val b = openBookshop().let { page<NovelRecommendFragment>().binding }
        loaded(b.novelChoiceRv, "the picks") { it.size == 8 }
        tap(b.novelChoiceRv, 0)
        // Robolectric only records the started intent, so the detail activity is built from it and
        // set up here, then awaited until the book's name loads.
        val detail = Robolectric.buildActivity(BookInfoActivity::class.java, startedDetail(syncBookId = 5001)).setup()
        waitUntil("the book") { detail.get().binding.tvBookName.text.toString() == "星河尽头的灯塔" }
        return detail
    }

    @Test
    fun detailShowsTheBookAndReadsAfterThePermission() {
        val detail = openDetail()
        val d = detail.get()
        assertEquals("林远舟", d.binding.tvAuthor.text.toString())
        assertEquals("加入书架", d.binding.btnAddShelf.text.toString())

        // The first read tap shows a dialog and asks for permissions; a denial leads to a dialog
        // pointing to 设置中心, whose agree button opens the app's details settings.
        d.binding.btnRead.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val asked = shadowOf(d).lastRequestedPermission
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.contains("设置中心"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(d).nextStartedActivity.action)

        // With the three media permissions granted, read starts ReadBookActivity for a result.
        shadowOf(MyApplication.app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
        )
        d.binding.btnRead.performClick()
        assertEquals(ReadBookActivity::class.java.name, shadowOf(d).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun detailAddsAndRemovesTheBookAndRefreshes() {
        val d = openDetail().get()
        d.binding.btnAddShelf.performClick()
        waitUntil("added") { d.binding.btnAddShelf.text.toString() == "移出书架" }
        // Adding puts novel 1 on the server's shelf and a local row for id 1 with syncBookId 5001.
        assertEquals(listOf(1), serverShelf().map { it.novel_id })
        assertEquals(5001L, io { db().bookDao().getBook(1L) }!!.syncBookId)

        d.binding.btnAddShelf.performClick()
        // Waits for both the button text and the local row being gone before the server's shelf is
        // checked.
        waitUntil("removed") { d.binding.btnAddShelf.text.toString() == "加入书架" && io { db().bookDao().getBook(1L) } == null }
        assertTrue(serverShelf().isEmpty())

        val shown = d.viewModel.bookResp.value
        pull(d.binding.swipe)
        // The response is compared by identity, so a reload that brings equal data still counts,
        // and the swipe must have stopped refreshing.
        waitUntil("reloaded") { d.viewModel.bookResp.value !== shown && !d.binding.swipe.isRefreshing }
    }
}
