/*
 * Checks the shelf screen's reading-record tab. Switching to it reveals the manage link that opens
 * record management, and the bookshop's history entry opens the shelf tab on that page. title
 * walks the view tree depth-first to find the tab title by its text.
 */
package cn.torrivex.collegenovel.ui.bookshelf

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.torrivex.collegenovel.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookshelfFragmentTest : ShelfScreenTest() {

    /**
     * Returns the first TextView whose text matches exactly, searching children in order, or null
     * when none matches.
     */
    private fun title(root: View, text: String): View? = when {
        root is TextView && root.text == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { title(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun recordTabShowsItsManageLink() {
        openBookshelf()
        val manage = find<View>(R.id.tv_read_record_manage)
        // The link stays hidden while the shelf page is showing.
        assertEquals(View.GONE, manage.visibility)
        // The tab title is searched for among the views around the link.
        title(manage.parent as View, "阅读记录")!!.performClick()
        waitUntil("the record tab") { shelfPager().currentItem == 1 && manage.visibility == View.VISIBLE }
        manage.performClick()
        waitForDestination(R.id.readRecordManageFragment)
    }

    @Test
    fun historyLinkOfTheBookshopOpensTheRecordTab() {
        launch()
        waitForDestination(R.id.mainFragment)
        find<View>(R.id.linear_history).performClick()
        // Requires the bookshelf tab to be selected, its record view to be attached and the pager
        // to be on page 1.
        waitUntil("the record tab") {
            find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId == R.id.bookshelf &&
                activity.findViewById<View?>(R.id.tv_read_record_manage) != null && shelfPager().currentItem == 1
        }
    }
}
