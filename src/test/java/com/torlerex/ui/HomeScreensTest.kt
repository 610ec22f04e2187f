package com.torlerex.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import app.data.api.ApiService
import app.errors.ExceptionTypes
import app.home.HomeViewModel
import app.navigation.NavigationEvent
import app.navigation.PreferencesHolder
import app.navigation.RefreshState
import app.navigation.ThemeProvider
import app.network.RestClientFactory
import app.player2.PlayerRepository
import app.player2.ServiceFactory
import app.search.AddItemInHistoric
import app.search.SearchViewModel
import app.search.linked.LinkedDocumentViewModel
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.global.enumeration.TypeOfShowingDocument
import app.util.ui.observeData
import com.squareup.moshi.Moshi
import com.torlerex.data.db.Database
import com.torlerex.data.model.player.Document
import favorites.FavoritesViewModel
import favorites.exitSelection
import favorites.loadDocuments
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.catalogue.CatalogueServer

/** The view models of the main screen's tabs, on the real repository, Room and the catalogue stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreensTest {
    private lateinit var server: CatalogueServer
    private lateinit var db: Database
    private lateinit var repo: PlayerRepository
    private lateinit var app: Application
    private val dbWork = Executors.newFixedThreadPool(4) as ThreadPoolExecutor
    private val models = mutableListOf<app.base.ActionListener>()

    @Before
    fun setUp() {
        server = CatalogueServer.start()
        app = RuntimeEnvironment.getApplication()
        val context: Context = app
        val moshi = Moshi.Builder().build()
        val prefs = ServiceFactory(Any(), { context }, { moshi }).get() as PreferencesHolder
        prefs.preferences.edit().putString("base_url", server.baseUrl()).commit()
        val retrofit = RestClientFactory(null, { OkHttpClient() }, { moshi }, { context }).get()
        db = Room.databaseBuilder(context, Database::class.java, "torlerex")
            .setQueryExecutor(dbWork).setTransactionExecutor(dbWork).build()
        repo = PlayerRepository(retrofit.create(ApiService::class.java), prefs, db)
    }

    /** Ends the view models' work and lets the database work they started finish before the database closes. */
    @After
    fun tearDown() {
        models.forEach { it.job.cancel() }
        val end = System.currentTimeMillis() + 10_000
        while ((models.any { !it.job.isCompleted } || dbWork.activeCount > 0 || dbWork.queue.isNotEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        dbWork.shutdown()
        db.close()
        server.close()
    }

    private fun <T : app.base.ActionListener> T.tracked() = also { models += it }

    /** Runs the main looper (where view-model work runs) until [done] holds, or fails after 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun homeFeedLoadsNewDocumentsEpubsAndChoices() {
        val vm = HomeViewModel(app, ThemeProvider(), repo, true).tracked()
        waitFor { vm.choices.value!!.isNotEmpty() }
        assertEquals(RefreshState.IdleState.instance, vm.uiState.value)
        assertTrue(vm.recentRecords.value!!.isNotEmpty())
        assertTrue(vm.favoriteRecords.value!!.isNotEmpty())
        assertTrue(vm.favoriteRecords.value!!.all { it.recordId.isNotEmpty() })
    }

    @Test
    fun homeFeedFailureWithNothingShownIsAnInitialError() {
        server.setFailure("SRU", 500)
        val vm = HomeViewModel(app, ThemeProvider(), repo, true).tracked()
        waitFor { vm.uiState.value is RefreshState.InitialErrorState }
        assertTrue(vm.recentRecords.value!!.isEmpty())
    }

    @Test
    fun favouritesListThenDeleteTheCheckedOnes() = runBlocking {
        repo.saveFavorite(Document(id = "bk0001", docType = "monographie"))
        repo.saveFavorite(Document(id = "bk0002", docType = "video"))
        val vm = FavoritesViewModel(app, ThemeProvider(), repo).tracked()
        vm.loadDocuments()
        assertEquals(setOf("bk0001", "bk0002"), vm.documents.value!!.map { it.id }.toSet())
        vm.isLoading.value = true
        vm.documents.value!!.first { it.id == "bk0002" }.isChecked = true
        vm.exitSelection()
        assertEquals(listOf("bk0001"), vm.documents.value!!.map { it.id })
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun errorsAndNavigationReachTheScreenOnce() {
        val vm = FavoritesViewModel(app, ThemeProvider(), repo).tracked()
        vm.handleError(ExceptionTypes.AppException("bad"))
        assertEquals(app.getString(2131951764), vm.errorEvent.value!!.message)
        vm.handleError(IllegalStateException())
        assertEquals(app.getString(2131951762), vm.errorEvent.value!!.message)
        val seen = mutableListOf<NavigationEvent>()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        vm.navigationEvent.observeData(owner) { seen.add(it) }
        vm.navigationEvent.observeData(owner) { seen.add(it) }
        vm.onDocumentClicked(Document(id = "bk0003"))
        assertEquals(1, seen.size)
        assertEquals("bk0003", (seen[0] as NavigationEvent.PlayerDetailsActivityNavigation).id)
        vm.errorEvent.value!!.onConfirm!!.invoke()
        assertEquals(null, vm.navigationEvent.value)
    }

    @Test
    fun searchIsRecordedInHistoryAndRerunFromIt() {
        val vm = SearchViewModel(app, ThemeProvider(), repo).tracked()
        vm.pagedRecords.observeForever {}
        vm.resultCount.observeForever {}
        vm.historyList.observeForever {}
        vm.queryText.value = " gazette "
        runBlocking { AddItemInHistoric(vm).invoke(this) }
        waitFor { vm.historyList.value?.isNotEmpty() == true }
        val entry = vm.historyList.value!!.single()
        assertEquals("gazette", entry.searchedWord)
        vm.onHistoricClick(entry)
        waitFor { vm.pagedRecords.value?.size ?: 0 > 0 }
        assertEquals(15, vm.pagedRecords.value!!.size)
        assertTrue(vm.pagedRecords.value!!.all { it.recordId.startsWith("pr0001") })
        waitFor { vm.resultCount.value != null }
        assertEquals(vm.resultCount.value, vm.totalHits)
    }

    @Test
    fun linkedDocumentsOfAResultArePagedFromItsParentNotice() {
        val record = runBlocking { repo.searchDocuments("Notre-Dame de Paris", RefineParams.TITLE, "", "", 0, 15) }.records!!.first()
        val vm = LinkedDocumentViewModel(app, ThemeProvider(), record, "hugo", TypeOfShowingDocument.LIST, repo).tracked()
        vm.pagedList.observeForever {}
        vm.totalRecords.observeForever {}
        waitFor { vm.pagedList.value?.size ?: 0 > 0 }
        assertEquals(setOf("bk0002", "ep0002", "im0001"), vm.pagedList.value!!.map { it.recordId }.toSet())
        waitFor { vm.totalRecords.value != null }
        assertEquals(3, vm.totalRecords.value)
    }
}
