package com.torlerex.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshListBinding
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.home.HomeFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The main screen from the start: the Home feed's pull, its failed refreshes and Retry, and the toolbar on the tabs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The rule starts the catalogue server and writes its base_url before the test body runs, so
     * the activity built below already reads it.
     */
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeFeedRefreshesReportsFailedRefreshesAndTheToolbarTitleFollowsTheTabs() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = (home.supportFragmentManager.findFragmentById(R.id.flMainHome)!!.childFragmentManager
            .primaryNavigationFragment as HomeFragment).binding
        // The first load must be over (rows in, loading bar gone) before the pull, or the pull
        // would land on a feed still loading.
        await { true.takeIf { feed.secondList.adapter!!.itemCount > 0 && feed.loadingBar.visibility == View.GONE } }

        // A pull over the shown feed reloads it; the catalogue failing, it ends with its message and Retry.
        server.setFailure("SRU", 500)
        // The failure is set before the pull, so the reload itself fails, not an earlier one.
        pull(feed.refreshLayout)
        awaitStatus(feed, R.string.error_generic)
        // A failed refresh must stop the spinner and leave the loading bar hidden, not just show
        // the message.
        assertFalse(feed.refreshLayout.isRefreshing)
        assertEquals(View.GONE, feed.loadingBar.visibility)
        // Retry reloads the feed once the catalogue answers again.
        server.setFailure(null, 0)
        // The app ignores taps within 500 ms of the last one, so the clock moves 600 ms before the
        // click.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        feed.retryButton.performClick()
        // content is the panel awaitStatus checks, so its going GONE with no loading bar means the
        // feed is shown again.
        await { true.takeIf { feed.content.visibility == View.GONE && feed.loadingBar.visibility == View.GONE } }
        // The catalogue unreachable, a pull ends with the no-internet text.
        server.close()
        pull(feed.refreshLayout)
        // With the server closed, the same panel carries error_no_internet instead of
        // error_generic.
        awaitStatus(feed, R.string.error_no_internet)

        // The toolbar's title follows the tabs.
        val title = home.getBinding().toolbar.binding.textToolbarCenterTitle
        // The indexes are positions among the item views in the bottom bar's first child, not menu
        // ids.
        for ((tab, text) in listOf(3 to R.string.tab_fav, 4 to R.string.other_title)) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(600))
            ((home.getBinding().bottomNav.getChildAt(0) as ViewGroup).getChildAt(tab)).performClick()
            await { true.takeIf { title.visibility == View.VISIBLE && title.text == app.getString(text) } }
        }
    }

    private fun awaitStatus(feed: RefreshListBinding, text: Int) = await {
        true.takeIf { feed.content.visibility == View.VISIBLE && feed.detailView.text == app.getString(text) }
    }

    /**
     * Drags the feed down from its top as a finger does, then ends the spinner's animation the way a
     * drawn frame reports it (Robolectric runs view animations without drawing, so the view never
     * hears their end).
     */
    private fun pull(layout: SwipeRefreshLayout) {
        // Every event of one gesture carries the same down time.
        val down = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        fun send(action: Int, y: Float) =
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        // Twenty moves of 40 px carry the finger from y 10 to y 810, far past the distance the
        // layout needs before it refreshes.
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, 10f + i * 40f)
        send(MotionEvent.ACTION_UP, 810f)
        // One second of looper time lets the spinner's animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // onAnimationEnd is protected, hence reflection. The spinner is the one child that is not
        // the feed's NestedScrollView.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((0 until layout.childCount).map(layout::getChildAt).first { it !is NestedScrollView })
    }
}
