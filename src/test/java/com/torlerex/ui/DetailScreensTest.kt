/*
 * Drives the view models of the details, periodical, category and refine screens directly on the
 * repository that RepositoryRule builds against its CatalogueServer. Each view model is handed to
 * the rule through tracked(), and events() gathers the navigation events it emits. Tests wait on
 * those events and on LiveData values with await. The periodical test chains the models as the
 * screens do: the event from one carries what the next model is built from, years to months to
 * days to the details id.
 */
package com.torlerex.ui

import android.app.Application
import app.di.providers.CategoryFilterViewModel
import app.navigation.FetchState
import app.navigation.NavigationEvent
import app.navigation.ThemeProvider
import app.player.details.AddDocumentToFavCoroutine
import app.player.details.PlayerViewModel
import app.player.details.removeDocumentFromFavContinuation
import app.ui.month.DocumentViewModel
import audio.AudioViewModel
import com.torlerex.R
import com.torlerex.data.model.refine.Refine
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.data.model.refine.RefineSortOrder
import com.torlerex.data.model.search.Record
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import periodic.days.ResultsViewModel
import refine.RefineViewModel
import search.ListViewModel

/** The detail, periodical and refine screens' view models, on the repository against the catalogue stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailScreensTest {
    /**
     * Provides the server and repository each test uses; view models are registered with it via
     * track.
     */
    @get:Rule
    val data = RepositoryRule()
    private val server get() = data.server
    private val repo get() = data.repo
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun <T : app.base.ActionListener> T.tracked() = data.track(this)

    /**
     * The observer is attached before the action under test, so an event emitted at once is still
     * caught; the returned list fills as events come.
     */
    private fun events(vm: app.base.ActionListener) =
        mutableListOf<NavigationEvent>().also { list -> vm.navigationEvent.observeForever { list += it } }

    /**
     * Opens a document by id as the details screen would, registered with the rule.
     */
    private fun open(id: String) = PlayerViewModel(app, ThemeProvider(), repo, id, true, null, false, false).tracked()

    @Test
    fun openDocumentRoutesToThePlayerOfItsType() {
        // The first navigation event names the player for the document's type.
        fun firstEvent(vm: PlayerViewModel) = events(vm).let { list -> await { list.firstOrNull() } }
        val book = open("bk0001")
        assertTrue(firstEvent(book) is NavigationEvent.ImageFragmentNavigation)
        assertEquals(R.id.imageFragment, book.currentDestination.value)
        assertEquals("Vingt mille lieues sous les mers", book.titleText.value)
        assertTrue(firstEvent(open("au0001")) is NavigationEvent.AudioFragmentNavigation)
        assertTrue(firstEvent(open("vd0001")) is NavigationEvent.VideoFragmentNavigation)
    }

    @Test
    fun audioDocumentListsItsTracksAndStartsAtTheChosenOne() {
        val vm = open("au0001")
        val toAudio = events(vm).let { list -> await { list.firstOrNull() } } as NavigationEvent.AudioFragmentNavigation
        // The first track of the second sound page.
        val chosen = toAudio.sound.soundPage!![1].soundMedia!![0].file!!
        val audio = AudioViewModel(app, ThemeProvider(), toAudio.sound, toAudio.identifier, chosen, true).tracked()
        val init = events(audio).let { list -> await { list.firstOrNull() } } as NavigationEvent.InitAudioPlayerNavigation
        assertEquals(listOf("Prélude", "Habanera", "Chanson du toréador", "Séguedille", "Final"), init.audioItems.map { it.tag })
        // Tracks of all pages form one list: the first page holds two, so the first track of the
        // second page is index 2.
        assertEquals(2, init.itemIndex)
        assertEquals(toAudio.identifier + "/f2.medres", init.audioItems[2].thumbnailUrl)
    }

    @Test
    fun failedFetchShowsTheErrorAndNoPlayer() {
        // Requests for the record path now fail with 500, so the document fetch ends in the error
        // state.
        server.setFailure("services/OAIRecord", 500)
        val vm = open("bk0001")
        // hasError is observed so it holds a current value when read after the failure.
        vm.hasError.observeForever {}
        await { vm.fetchState.value as? FetchState.FetchErrorState }
        assertEquals(true, vm.hasError.value)
        assertEquals(app.getString(R.string.error_generic), vm.errorMessage.value)
        assertEquals(null, vm.currentDestination.value)
    }

    @Test
    fun downloadUrlsAreBuiltFromTheDocumentIdentifier() {
        val vm = open("bk0001")
        await { vm.fetchState.value as? FetchState.FetchDoneState }
        // Page 3 gives documentName + "/f3.highres", and the PDF is documentName + ".pdf".
        vm.pageNumber.value = 3
        vm.requestDownload()
        val request = vm.downloadRequest.value!!
        assertEquals(vm.documentName + "/f3.highres", request.imageUrl)
        assertEquals(vm.documentName + ".pdf", request.pdfUrl)
        assertTrue(vm.documentName.endsWith("bk0001"))
    }

    @Test
    fun favouriteIsAddedAndRemovedFromTheDetails() {
        val vm = open("bk0001")
        assertEquals(false, await { vm.isDocInFav.value })
        // Both favourite steps run as coroutines in the view model's scope, each given that
        // coroutine's scope.
        vm.scope.launch { AddDocumentToFavCoroutine(vm).invoke(this) }
        await { vm.isDocInFav.value?.takeIf { it } }
        assertTrue(runBlocking { repo.isDocInFavorites("bk0001") })
        vm.scope.launch { removeDocumentFromFavContinuation(vm, this) }
        await { vm.isDocInFav.value?.takeIf { !it }?.let { Unit } }
        assertFalse(runBlocking { repo.isDocInFavorites("bk0001") })
    }

    @Test
    fun periodicalIsBrowsedByYearMonthAndDay() {
        val record = Record("pr0002", null, null, null, null, null, null)
        val years = ListViewModel(app, ThemeProvider(), repo, record, true).tracked()
        val yearRows = await { years.refinesLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1902", "1903", "1904"), yearRows.map { it.firstTitle })
        // Collection starts before the click, and the click must emit exactly one event.
        val toMonths = events(years).also { years.onDocumentClicked(yearRows[0]) }.single() as NavigationEvent.MonthActivityNavigation
        assertEquals("1902", toMonths.year)

        val months = DocumentViewModel(app, ThemeProvider(), repo, record, toMonths.year, true).tracked()
        val monthRows = await { months.refineItems.value?.takeIf { it.isNotEmpty() } }
        // Only months with issues are rows; row 1 is February.
        assertEquals(listOf("Janvier", "Février", "Juin"), monthRows.map { it.firstTitle })
        val toDays = events(months).also { months.onDocumentClicked(monthRows[1]) }.single() as NavigationEvent.DayActivityNavigation
        assertEquals(listOf("15 Février 1902"), toDays.days.map { it.day })

        val days = ResultsViewModel(app, ThemeProvider(), record, toDays.days).tracked()
        // The title is the month and year of the days shown.
        assertEquals("Février 1902", days.title.value)
        val toDetails = events(days).also { days.onDocumentClicked(toDays.days[0]) }.single() as NavigationEvent.PlayerDetailsActivityNavigation
        // The day's ark is the id the details screen opens.
        assertEquals(toDays.days[0].ark, toDetails.id)
    }

    @Test
    fun yearWithoutIssuesIsReportedAsAnError() {
        // A year with no issues ends in the error state, with hasText set.
        val months = DocumentViewModel(app, ThemeProvider(), repo, Record("pr0002", null, null, null, null, null, null), "1899", true).tracked()
        months.hasText.observeForever {}
        await { months.stateLiveData.value as? FetchState.FetchErrorState }
        assertEquals(true, months.hasText.value)
    }

    @Test
    fun categoryChoiceIsSentBackToTheRefineScreen() {
        // The current choice is CREATOR_CONTRIBUTOR, the second of four rows, so row 1 starts
        // selected.
        val vm = CategoryFilterViewModel(app, ThemeProvider(), RefineParams.CREATOR_CONTRIBUTOR).tracked()
        val rows = vm.refinesData.value!!
        assertEquals(listOf(false, true, false, false), rows.map { it.isSelected })
        // Clicking row 2 sends TITLE back and moves the selection to it in the same row objects.
        val back = events(vm).also { vm.onDocumentClicked(rows[2]) }.single() as NavigationEvent.CategoryToRefineActivityNavigation
        assertEquals(RefineParams.TITLE, back.currentItem)
        assertEquals(listOf(false, false, true, false), rows.map { it.isSelected })
    }

    @Test
    fun refineFiltersOfferAllRowsAndKeepTheChosenOne() {
        // A refine with 13 results for a query, any field, sorted by author A to Z.
        val refine = Refine("13", "Paris", RefineParams.ALL, RefineSortOrder.AUTHOR_A_Z, null, null, null, null, null)
        val vm = RefineViewModel(app, ThemeProvider(), repo, refine, true).tracked()
        await { vm.stateLive.value as? FetchState.FetchDoneState }
        // The author A-to-Z order is shown as the second sort radio button.
        assertEquals(R.id.radioSort2, vm.resultCountLive.value)
        val all = vm.typeDocItems[0]
        assertEquals(app.getString(R.string.refine_all_types), all.firstTitle)
        assertTrue(all.isSelected)
        // The all-types row shows the refine's total of 13.
        assertEquals("13", all.secondTitle)
        assertEquals(app.getString(R.string.refine_all_languages), vm.languageItems[0].firstTitle)
        assertTrue(vm.languageItems.any { it.firstTitle == "Latin" })

        val chosen = vm.typeDocItems[1]
        vm.typeFilterLive.value = chosen
        vm.loadRefineInfo()
        // Waits for a new list: the reload replaces the rows, so the old first row is no longer at
        // index 0.
        await { (vm.stateLive.value as? FetchState.FetchDoneState)?.takeIf { vm.typeDocItems[0] !== all } }
        val kept = vm.typeDocItems.single { it.isSelected }
        assertEquals(chosen.element!!.cleanValue, kept.element!!.cleanValue)
        // The language filter's count follows the chosen type's count.
        assertEquals(kept.element!!.howMany.toString(), vm.languageFilterLive.value!!.secondTitle)
    }
}
