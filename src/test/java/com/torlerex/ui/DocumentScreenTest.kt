/*
 * Walks the document screen and the screens around it in Robolectric. start builds Home, started
 * takes the next activity a screen launched and builds it, and finished closes a screen and hands
 * its result back to its caller. That hand-off is needed because separately built activities do
 * not pass results on their own. The tests chain these helpers to check Retry after a failed load,
 * where Back and the mosaic action land, page swipes and the remembered page, the notice's fields,
 * and deleting a favourite through the toolbar's selection mode.
 */
package com.torlerex.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.FetchState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.fav.FavFragment
import com.torlerex.ui.home.player.PlayerFragment
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import com.torlerex.ui.home.player.details.info.InfoActivity
import com.torlerex.ui.home.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The document screen: failure and Retry, Back and mosaic results, page turns and the last page, the notice; the Favourites tab's selection. */
@RunWith(RobolectricTestRunner::class)
class DocumentScreenTest {
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server
    /**
     * Set by start; later helpers read tabs and fragments from this Home.
     */
    private lateinit var home: HomeActivity
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The fragment the nav host in flMainHome currently shows, or null when the host or its
     * primary fragment is absent.
     */
    private val shown: Fragment? get() = home.supportFragmentManager.findFragmentById(R.id.flMainHome)?.childFragmentManager?.primaryNavigationFragment

    /** The app's start, launched with a document id when [id] is given. */
    private fun start(id: String? = null) {
        val intent = Intent(app, HomeActivity::class.java).apply { id?.let { putExtra("id_extra_key", it) } }
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
    }

    /**
     * Holds the controllers of the screens built by started, keyed by their activity, so finished
     * can pause, stop and destroy them. Home is not in this map, so the ?. calls in finished do
     * nothing for it.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /** The screen that [from] started last, with the intent that started it. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): Pair<Intent, T> {
        val intent = await { shadowOf(from).nextStartedActivity }
        // Fails at once if the screen started is not of type.
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        // The intent is returned with the screen because finished needs it to route the result
        // back to from.
        return intent to controller.get().also { settle() }
    }

    private fun loaded(screen: PlayerDetailsActivity) = await { screen.viewModel.fetchState.value as? FetchState.FetchDoneState }

    /** [screen], finished, hands its result to [caller], which started it with [intent]. */
    private fun finished(screen: Activity, intent: Intent, caller: Activity) {
        // Only a screen that has called finish is closed here. It is paused, its queued work is
        // run, and only then is it stopped and destroyed, which follows Android's lifecycle order.
        assertTrue(screen.isFinishing)
        controllers[screen]?.pause()
        settle()
        controllers[screen]?.stop()?.destroy()
        // receiveResult calls the caller's onActivityResult with the screen's result code and
        // data, as the system would once the screen is gone.
        shadowOf(caller).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
    }

    @Test
    fun retryAfterAFailedLoadShowsTheDocument() {
        // Every OAIRecord request fails with 500 until the failure is cleared, so the document
        // load fails and Retry shows.
        server.setFailure("services/OAIRecord", 500)
        start("bk0001")
        val (_, screen) = started(home, PlayerDetailsActivity::class.java)
        val retry = await { screen.binding.retryButton.takeIf { it.isShown } }

        // setFailure(null, 0) stops the failures, so the load that the Retry tap starts can
        // succeed.
        server.setFailure(null, 0)
        tap(retry)
        loaded(screen)
        assertFalse(retry.isShown)
        // The loaded document shows as a ViewPager2 of 12 pages.
        await { screen.window.decorView.all { it is ViewPager2 && it.adapter?.itemCount == 12 }.firstOrNull() }
    }

    @Test
    fun backReturnsToTheTabAndMosaicToTheReaderTabAlsoFromAPeriodicalIssue() {
        var (intent, screen) = openFromSearch("hugo", "Notre-Dame de Paris. Tome premier")
        tap(screen.binding.logoView) // the screen's own back arrow
        finished(screen, intent, home)
        // The result that Back hands to Home leaves the tab the document was opened from.
        assertTrue(shown is SearchFragment)

        openResult("Notre-Dame de Paris. Tome premier").let { intent = it.first; screen = it.second }
        // The mosaic action instead ends on the Reader tab, which shows the PlayerFragment.
        tapAction(screen, R.id.action_mosaic)
        finished(screen, intent, home)
        await { shown as? PlayerFragment }

        // A periodical's issue, reached through its years, months and days: the mosaic ends on the Reader tab too.
        tab(R.id.searchFragment)
        search("revue")
        tap(resultRow("Revue des sciences populaires"))
        // Each level of the periodical is its own activity, started by the one before it. That is
        // why started is called on the previous screen and not on Home.
        val (toYears, years) = started(home, com.torlerex.ui.periodic.PeriodicActivity::class.java)
        tap(years.row("1902"))
        val (toMonths, months) = started(years, com.torlerex.ui.month.MonthActivity::class.java)
        tap(months.row("Février"))
        val (toDays, days) = started(months, com.torlerex.ui.day.DayActivity::class.java)
        tap(days.row("15 Février 1902"))
        val (toIssue, issue) = started(days, PlayerDetailsActivity::class.java)
        loaded(issue)
        tapAction(issue, R.id.action_mosaic)
        // The mosaic result is passed back through each level in reverse order. finished asserts
        // that each screen is finishing, so each level must close itself on the result it gets
        // from the level below.
        finished(issue, toIssue, days)
        finished(days, toDays, months)
        finished(months, toMonths, years)
        finished(years, toYears, home)
        await { shown as? PlayerFragment }
    }

    @Test
    fun favouritesToolbarActionSelectsAndDeletesAndTheEmptyTabSaysSo() {
        // The document is first made a favourite from its own screen, so the Favourites tab has a
        // row to select.
        val (intent, screen) = openAtStart("bk0001")
        tapAction(screen, R.id.action_favorite)
        // isDocInFav turning true shows the favourite was stored before the screen is left.
        await { screen.viewModel.isDocInFav.value?.takeIf { it } }
        screen.onBackPressedDispatcher.onBackPressed()
        finished(screen, intent, home)

        tab(R.id.favFragment)
        val favourites = await { (shown as? FavFragment)?.requireView() }
        val row = (favourites.first { it is RecyclerView } as RecyclerView).row("Vingt mille lieues sous les mers")
        // The same toolbar end action first enters selection mode, showing each row's checkbox. A
        // second tap deletes the checked rows.
        val action = home.getBinding().toolbar.binding.imageToolbarEndAction
        tap(action)
        val check = row.first { it is CheckBox } as CheckBox
        assertTrue(check.isShown)
        tap(row)
        assertTrue(check.isChecked)
        tap(action)
        // Once the checked row is deleted, the tab is expected to show the empty-result text in
        // place of the list.
        val empty = await { favourites.all { it is TextView && it.text == app.getString(R.string.emptyResult_Favourite) && it.isShown }.firstOrNull() }
        assertTrue(empty.isShown)
    }

    @Test
    fun eachSwipeTurnsOnePageAndAReopenedDocumentComesBackAtItsLastPage() {
        var (intent, screen) = openFromSearch("vingt", "Vingt mille lieues sous les mers")
        var pager = pager(screen)
        // Each fake drag moves the pager by 60% of its width, past the halfway point, and must
        // turn exactly one page. After drag n, the current item is n.
        for (page in 1..5) {
            pager.beginFakeDrag()
            pager.fakeDragBy(-0.6f * pager.width)
            pager.endFakeDrag()
            settle()
            assertEquals(page, pager.currentItem)
        }
        // Leaving after five swipes should store page 5, which reopening the same result must
        // restore.
        screen.onBackPressedDispatcher.onBackPressed()
        finished(screen, intent, home)

        openResult("Vingt mille lieues sous les mers").let { intent = it.first; screen = it.second }
        pager = pager(screen)
        await { pager.takeIf { it.currentItem == 5 } }
    }

    @Test
    fun noticeShowsItsFieldsUnderTheirLabelsWithThePublisher() {
        val (_, screen) = openAtStart("bk0001")
        tapAction(screen, R.id.action_info)
        val (_, notice) = started(screen, InfoActivity::class.java)
        // Collects the texts of shown TextViews in tree order. under takes the text right after a
        // label, so it relies on each value following its label in that order.
        val texts = notice.window.decorView.all { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        fun under(label: Int) = texts[texts.indexOf(app.getString(label)) + 1]
        assertEquals("J. Hetzel (Paris)", under(R.string.info_label_publisher))
        assertEquals("Vingt mille lieues sous les mers", under(R.string.info_label_title))
        assertEquals("Verne, Jules (1828-1905). Auteur du texte", under(R.string.info_label_author))
        assertEquals("1871", under(R.string.info_label_date))
    }

    /**
     * width > 0 is required because the swipes drag by a fraction of the pager's width, and that
     * width is 0 before layout.
     */
    private fun pager(screen: Activity) =
        await { screen.window.decorView.all { it is ViewPager2 && it.adapter?.itemCount == 12 && it.width > 0 }.firstOrNull() as ViewPager2? }

    private fun search(word: String) {
        val field = home.getBinding().toolbar.binding.editToolbarSearchViewLabel
        field.setText(word)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        // After the query is sent, waits for the Search fragment's fourthButton to show and then
        // taps it.
        tap(await { (shown as? SearchFragment)?.binding?.fourthButton?.takeIf { it.isShown } })
    }

    /** From the app's start, [word] searched on the Search tab and its result titled [title] opened. */
    private fun openFromSearch(word: String, title: String): Pair<Intent, PlayerDetailsActivity> {
        start()
        tab(R.id.searchFragment)
        search(word)
        return openResult(title)
    }

    /** The document screen of the search result titled [title], tapped, once its document is loaded. */
    private fun openResult(title: String) =
        tap(resultRow(title)).let { started(home, PlayerDetailsActivity::class.java) }.also { loaded(it.second) }

    /** The app's start on the document [id], its screen once the document is loaded. */
    private fun openAtStart(id: String) = start(id).let { started(home, PlayerDetailsActivity::class.java) }.also { loaded(it.second) }

    /** A tap on the document screen's bottom-bar action [id]. */
    private fun tapAction(screen: PlayerDetailsActivity, id: Int) = tap(screen.binding.bottomNavigation.findViewById<View>(id)!!)

    /**
     * Waits until firstList has child views, then takes the row showing title among them.
     */
    private fun resultRow(title: String) = await { (shown as? SearchFragment)?.binding?.firstList?.takeIf { it.childCount > 0 } }.row(title)

    /**
     * Takes the first RecyclerView with children in this screen's window, then its row showing
     * text. The year, month and day lists are reached this way.
     */
    private fun Activity.row(text: String) =
        await { window.decorView.all { it is RecyclerView && it.childCount > 0 }.firstOrNull() as RecyclerView? }.row(text)

    /**
     * Tabs are switched by tapping the bottom bar item with the given menu id, so the app's own
     * click handling runs.
     */
    private fun tab(id: Int) = tap(home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.findViewById<View>(id)!!)
}
