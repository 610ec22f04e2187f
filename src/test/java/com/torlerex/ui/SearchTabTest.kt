package com.torlerex.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FetchState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torlerex.R
import com.torlerex.data.model.search.Record
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import com.torlerex.ui.home.search.SearchFragment
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment
import com.torlerex.ui.category.CategoryActivity
import com.torlerex.ui.refine.RefineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.search.document.SearchResultsAdapter

/** The Search tab from the app's start, through its real views: toolbar, buttons, rows, sheets and the refine screen. */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    @get:Rule
    val standIn = StandInRule()
    private lateinit var home: HomeActivity
    private val toolbar get() = home.getBinding().toolbar.binding
    /**
     * This is the primary navigation fragment inside flMainHome. It is null until the host and its
     * child are attached.
     */
    private val shown: Fragment? get() = home.supportFragmentManager.findFragmentById(R.id.flMainHome)?.childFragmentManager?.primaryNavigationFragment
    /**
     * This throws when another tab is shown, so code that may run before Search shows uses shown
     * as? SearchFragment.
     */
    private val search get() = shown as SearchFragment

    @Before
    fun start() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Start-up loads run before each test begins.
        settle()
    }

    @Test
    fun searchAgainGalleryLinkedDocumentsHistoryAndCategory() {
        tab(R.id.searchFragment)
        submit("gazette")
        val gazette = searchAndAwait { "La Gazette du matin : journal quotidien" in it }
        // The plural label is expected here, so "gazette" must give more than one result.
        assertEquals("${gazette.size} " + home.getString(R.string.documents_count_many), toolbar.textToolbarCenterSubTitle.text.toString())

        // Another word in each round, after Back and a tap on Home's field: the category sheet, then the empty field over the
        // history, with no old total and nothing sent; the word typed and searched replaces the results, the word and the total.
        var previous = gazette
        // Each word's results must share no title with the word before, or the replacement check
        // below proves nothing.
        for ((word, title) in listOf("carmen" to "Carmen : opéra-comique en quatre actes (extraits)", "hugo" to "Notre-Dame de Paris. Tome premier")) {
            tap(toolbar.imageToolbarStartAction)
            tap(toolbar.editToolbarSearchViewLabel)
            // No category is chosen here, so the next search keeps the current one.
            closeCategorySheet()
            await { search.binding.secondList.takeIf { it.isShown && it.childCount > 0 } }
            assertTrue(toolbar.editToolbarSearchViewLabel.isShown)
            assertEquals("", toolbar.editToolbarSearchViewLabel.text.toString())
            assertFalse(toolbar.textToolbarCenterSubTitle.isShown)
            // The results of the previous word must be gone while the history shows.
            assertTrue(titles().isEmpty())
            submit(word)
            val found = searchAndAwait { title in it }
            assertTrue(previous.none { it in found })
            // The title is the word with its first letter upper-cased, so "carmen" gives "Carmen".
            assertEquals(word.replaceFirstChar { it.uppercase() }, toolbar.textToolbarCenterTitle.text.toString())
            assertEquals("${found.size} " + home.getString(if (found.size > 1) R.string.documents_count_many else R.string.documents_count_one), toolbar.textToolbarCenterSubTitle.text.toString())
            previous = found
        }

        tap(search.binding.secondButton)
        // secondButton switches the results to a grid of more than one column; thirdButton
        // switches back to a list.
        assertTrue(await { search.binding.firstList.layoutManager as? GridLayoutManager }.spanCount > 1)
        tap(search.binding.thirdButton)
        assertFalse(search.binding.firstList.layoutManager is GridLayoutManager)

        // A result's linked documents, then one of them opened.
        tap(search.binding.firstList.row("Notre-Dame de Paris. Tome premier").first { it is androidx.appcompat.widget.AppCompatButton })
        val linked = await { (shown as? LinkedDocumentFragment)?.binding?.recyclerView?.takeIf { it.isShown && it.childCount > 0 } }
        tap(linked.row("Vue de la cathédrale Notre-Dame de Paris"))
        // nextStartedActivity takes the intent off the queue, so it can be read only once.
        val details = shadowOf(home).nextStartedActivity
        assertEquals(PlayerDetailsActivity::class.java.name, details.component!!.className)
        assertTrue(details.getStringExtra("id_extra_key")!!.endsWith("im0001"))

        // History: an emptied field brings the Search tab back to its history, with no old total, and a row runs its search again.
        tab(R.id.homeFragment)
        // The field is emptied while Home shows, so Search opens on its history, not on results.
        toolbar.editToolbarSearchViewLabel.setText("")
        tab(R.id.searchFragment)
        // At least two rows are needed, since "gazette" and the later words were all searched.
        val history = await { (shown as? SearchFragment)?.binding?.secondList?.takeIf { it.isShown && it.childCount > 0 && it.adapter!!.itemCount >= 2 } }
        assertFalse(toolbar.textToolbarCenterSubTitle.isShown)
        val gazetteRow = history.row("gazette")
        // "gazette" was searched with no category chosen, so its row shows the "all" label.
        assertTrue(gazetteRow.first { it is TextView && it.text.toString() == home.getString(R.string.category_all) }.isShown)
        tap(gazetteRow)
        await { titles().takeIf { "La Gazette du matin : journal quotidien" in it } }

        // The category sheet offered by a tap on Home's field: "Titre" chosen there narrows the word then searched to titles.
        tab(R.id.homeFragment)
        tap(toolbar.editToolbarSearchViewLabel)
        closeCategorySheet(R.string.category_title)
        toolbar.editToolbarSearchViewLabel.setText("paris")
        val titles = searchAndAwait { "Chansons de Paris" in it }
        // A document that matches "paris" only outside its title must be left out.
        assertFalse("Vingt mille lieues sous les mers" in titles)
    }

    /** Closes the category sheet that a tap on the search field offers, after choosing [category] there if given. */
    private fun closeCategorySheet(category: Int? = null) {
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        category?.let { tap((sheet.first { it is RecyclerView } as RecyclerView).row(home.getString(it))) }
        tap(sheet.first { it is TextView && it.text.toString() == home.getString(R.string.category_sheet_close) })
    }

    @Test
    fun refineFromTheResultsNarrowsAndReordersThenResetWidens() {
        submit("paris")
        val all = searchAndAwait { it.isNotEmpty() }
        assertTrue("Chansons de Paris" in all)

        // A type (chosen on the type screen) and a sort order (oldest first), applied.
        val narrowed = refine { screen ->
            tap(screenBinding(screen).captionText)
            val typeScreen = shadowOf(screen).nextStartedActivityForResult
            val book = screen.viewModel.typeDocItems.first { it.element?.cleanValue == "monographie" }
            shadowOf(screen).receiveResult(typeScreen.intent, 117, Intent().putExtra("item_key", book))
            loaded(screen)
            tap(screen.findViewById<View>(R.id.radioSort4)!!)
        }
        // At least two results are needed for the order check to mean anything, and fewer than all
        // for the type filter to have acted.
        assertTrue(narrowed.size in 2 until all.size)
        assertTrue(narrowed.all { it.extraRecordData?.typedoc == "monographies" })
        // The year is the first four characters of the first date.
        val years = narrowed.map { it.recordData!!.item!!.date!!.first().take(4).toInt() }
        assertEquals(years.sorted(), years)

        // Reset on the refine screen, applied: the whole result again.
        val widened = refine { screen -> tap(screenBinding(screen).messageText) }
        // Titles are compared as sets, since the order need not match the first search.
        assertEquals(all.toSet(), widened.map { it.title }.toSet())

        // "Search in" Title, chosen on the category screen, applied: the word searched in titles only.
        val inTitles = refine { screen ->
            tap(screenBinding(screen).artistText)
            val request = shadowOf(screen).nextStartedActivityForResult
            // The category screen is built from the intent the refine screen started, as the
            // system would start it.
            val categories = Robolectric.buildActivity(CategoryActivity::class.java, request.intent).setup().get()
            tap((categories.window.decorView.first { it is RecyclerView } as RecyclerView).row(home.getString(R.string.category_title)))
            // Choosing a row finishes the category screen with its result. That result is then
            // handed to the refine screen by hand.
            assertTrue(categories.isFinishing)
            shadowOf(screen).receiveResult(request.intent, shadowOf(categories).resultCode, shadowOf(categories).resultIntent)
            loaded(screen)
        }
        assertTrue(inTitles.size in 1 until all.size)
        assertTrue(inTitles.all { "paris" in it.title!!.lowercase() })
    }

    /** Opens the refine screen from the results toolbar, does [choose] there, applies, and returns the new results. */
    private fun refine(choose: (RefineActivity) -> Unit): List<Record> {
        val before = pagedRecords() // a new search gives a new list; the current one may still grow
        tap(toolbar.imageToolbarEndAction)
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(RefineActivity::class.java.name, request.intent.component!!.className)
        val screen = Robolectric.buildActivity(RefineActivity::class.java, request.intent).setup().get()
        loaded(screen)
        choose(screen)
        // secondaryButton applies the choices and finishes the screen with a result, which home
        // receives below.
        tap(screenBinding(screen).secondaryButton)
        assertTrue(screen.isFinishing)
        shadowOf(home).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The check needs a new list instance, not just more items in the old one.
        return await { pagedRecords()?.takeIf { it !== before && it.isNotEmpty() } }.toList()
    }

    /** Waits until the refine screen has loaded its counts. */
    private fun loaded(screen: RefineActivity) {
        await { true.takeIf { screen.viewModel.stateLive.value is FetchState.FetchDoneState } }
    }

    private fun screenBinding(screen: RefineActivity) =
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.ScreenBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    private fun submit(text: String) {
        assertTrue(toolbar.editToolbarSearchViewLabel.isShown)
        toolbar.editToolbarSearchViewLabel.setText(text)
        // This sends the search action a keyboard would send.
        toolbar.editToolbarSearchViewLabel.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    /** Taps the Search screen's search button once it shows, and waits for results that satisfy [done]. */
    private fun searchAndAwait(done: (List<String?>) -> Boolean): List<String?> {
        // tap() asserts that the view is shown, so the wait comes first.
        tap(await { (shown as? SearchFragment)?.binding?.fourthButton?.takeIf { it.isShown } })
        return await { titles().takeIf(done) }
    }

    /**
     * This is null while Search isn't shown or its list has another adapter.
     */
    private fun pagedRecords() = ((shown as? SearchFragment)?.binding?.firstList?.adapter as? SearchResultsAdapter)?.currentList

    private fun records(): List<Record> = pagedRecords().orEmpty().toList()

    private fun titles(): List<String?> = records().map { it.title }

    private val Record.title get() = recordData?.item?.title?.firstOrNull()

    private fun tab(id: Int) = tap(home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.findViewById<View>(id)!!)
}
