/*
 * Checks the Home, Favourites, Search and linked-document view models directly, without their
 * screens, against the repository and server that RepositoryRule provides. Each view model is
 * built, passed to the rule through tracked, and then driven by calls or by setting LiveData
 * values. waitFor runs the main looper until the expected value appears. Where a LiveData must be
 * active to update, it gets an empty observeForever observer first.
 */
package com.torlerex.ui

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import app.errors.ExceptionTypes
import app.home.HomeViewModel
import app.navigation.NavigationEvent
import app.navigation.RefreshState
import app.navigation.ThemeProvider
import app.search.AddItemInHistoric
import app.search.SearchViewModel
import app.search.linked.LinkedDocumentViewModel
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.global.enumeration.TypeOfShowingDocument
import app.util.ui.observeData
import com.torlerex.data.model.player.Document
import favorites.FavoritesViewModel
import favorites.exitSelection
import favorites.loadDocuments
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The view models of the main screen's tabs, on the real repository, Room and the catalogue stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreensTest {
    @get:Rule
    val data = RepositoryRule()
    private val server get() = data.server
    private val repo get() = data.repo
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun <T : app.base.ActionListener> T.tracked() = data.track(this)

    /** Runs the main looper (where view-model work runs) until [done] holds, or fails after 10 s. */
    private fun waitFor(done: () -> Boolean) = await { true.takeIf { done() } }

    @Test
    fun homeFeedLoadsNewDocumentsEpubsAndChoices() {
        // The test waits only for choices. It then expects the recent and favourite feeds to be
        // filled already and the state to be back at IdleState.
        val vm = HomeViewModel(app, ThemeProvider(), repo, true).tracked()
        waitFor { vm.choices.value!!.isNotEmpty() }
        assertEquals(RefreshState.IdleState.instance, vm.uiState.value)
        assertTrue(vm.recentRecords.value!!.isNotEmpty())
        assertTrue(vm.favoriteRecords.value!!.isNotEmpty())
        assertTrue(vm.favoriteRecords.value!!.all { it.recordId.isNotEmpty() })
    }

    @Test
    fun homeFeedFailureWithNothingShownIsAnInitialError() {
        // Every SRU request fails with 500, so the feed has nothing to show. The view model must
        // report this as InitialErrorState.
        server.setFailure("SRU", 500)
        val vm = HomeViewModel(app, ThemeProvider(), repo, true).tracked()
        waitFor { vm.uiState.value is RefreshState.InitialErrorState }
        assertTrue(vm.recentRecords.value!!.isEmpty())
    }

    @Test
    fun favouritesListThenDeleteTheCheckedOnes() = runBlocking {
        // Two favourites with different doc types are saved, so the listing and the deletion can
        // be told apart by id.
        repo.saveFavorite(Document(id = "bk0001", docType = "monographie"))
        repo.saveFavorite(Document(id = "bk0002", docType = "video"))
        val vm = FavoritesViewModel(app, ThemeProvider(), repo).tracked()
        vm.loadDocuments()
        assertEquals(setOf("bk0001", "bk0002"), vm.documents.value!!.map { it.id }.toSet())
        // isLoading is set true first, so the test can see exitSelection set it back to false.
        vm.isLoading.value = true
        // Only bk0002 is checked, so exitSelection must delete just that one and keep bk0001.
        vm.documents.value!!.first { it.id == "bk0002" }.isChecked = true
        vm.exitSelection()
        assertEquals(listOf("bk0001"), vm.documents.value!!.map { it.id })
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun errorsAndNavigationReachTheScreenOnce() {
        val vm = FavoritesViewModel(app, ThemeProvider(), repo).tracked()
        // An AppException and any other exception map to two different message strings, given here
        // by resource id.
        vm.handleError(ExceptionTypes.AppException("bad"))
        assertEquals(app.getString(2131951764), vm.errorEvent.value!!.message)
        vm.handleError(IllegalStateException())
        assertEquals(app.getString(2131951762), vm.errorEvent.value!!.message)
        val seen = mutableListOf<NavigationEvent>()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        // Two observers are attached to the same event. Seeing a single entry after one click
        // shows the event is delivered once, not once to each observer.
        vm.navigationEvent.observeData(owner) { seen.add(it) }
        vm.navigationEvent.observeData(owner) { seen.add(it) }
        vm.onDocumentClicked(Document(id = "bk0003"))
        assertEquals(1, seen.size)
        assertEquals("bk0003", (seen[0] as NavigationEvent.PlayerDetailsActivityNavigation).id)
        // Confirming the error clears the pending navigation event.
        vm.errorEvent.value!!.onConfirm!!.invoke()
        assertEquals(null, vm.navigationEvent.value)
    }

    @Test
    fun searchIsRecordedInHistoryAndRerunFromIt() {
        val vm = SearchViewModel(app, ThemeProvider(), repo).tracked()
        vm.pagedRecords.observeForever {}
        vm.resultCount.observeForever {}
        vm.historyList.observeForever {}
        // The query has spaces at both ends, and the history entry is expected to store it trimmed
        // to gazette.
        vm.queryText.value = " gazette "
        // AddItemInHistoric is run directly inside runBlocking, with that coroutine scope passed
        // in.
        runBlocking { AddItemInHistoric(vm).invoke(this) }
        waitFor { vm.historyList.value?.isNotEmpty() == true }
        val entry = vm.historyList.value!!.single()
        assertEquals("gazette", entry.searchedWord)
        vm.onHistoricClick(entry)
        waitFor { vm.pagedRecords.value?.size ?: 0 > 0 }
        // Rerunning from history loads a page of 15 records, each with an id starting pr0001. The
        // count LiveData must match totalHits.
        assertEquals(15, vm.pagedRecords.value!!.size)
        assertTrue(vm.pagedRecords.value!!.all { it.recordId.startsWith("pr0001") })
        waitFor { vm.resultCount.value != null }
        assertEquals(vm.resultCount.value, vm.totalHits)
    }

    @Test
    fun linkedDocumentsOfAResultArePagedFromItsParentNotice() {
        // The parent is the first record that a title search for Notre-Dame de Paris returns.
        val record = runBlocking { repo.searchDocuments("Notre-Dame de Paris", RefineParams.TITLE, "", "", 0, 15) }.records!!.first()
        val vm = LinkedDocumentViewModel(app, ThemeProvider(), record, "hugo", TypeOfShowingDocument.LIST, repo).tracked()
        vm.pagedList.observeForever {}
        vm.totalRecords.observeForever {}
        waitFor { vm.pagedList.value?.size ?: 0 > 0 }
        // Three linked documents of different kinds are expected, and totalRecords must count
        // exactly those three.
        assertEquals(setOf("bk0002", "ep0002", "im0001"), vm.pagedList.value!!.map { it.recordId }.toSet())
        waitFor { vm.totalRecords.value != null }
        assertEquals(3, vm.totalRecords.value)
    }
}
