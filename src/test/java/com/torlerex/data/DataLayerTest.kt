/*
 * Builds the data layer from the app's own factories and checks PlayerRepository against a local
 * CatalogueServer. Those factories supply the Moshi settings, the stored preferences, the API
 * service made through RestClientFactory and the Room database. setUp commits the server's URL
 * under "base_url" before the network factories are created. Each test builds its own server and
 * database, and tearDown closes both again. The network tests cover search paging, record, page
 * and facet answers, and HTTP errors; the other tests cover favourites, the search history and the
 * cached document.
 */
package com.torlerex.data

import android.app.Application
import android.content.Context
import android.os.Looper
import app.data.api.ApiService
import app.di.modules.NetworkModule
import app.di.modules.SettingsFactory
import app.di.modules.StorageModule
import app.navigation.PreferencesHolder
import app.network.RestClientFactory
import app.player2.PlayerRepository
import app.player2.ServiceFactory
import app.player.DatabaseBuilder
import app.search.linked.ApiServiceProvider
import com.torlerex.data.db.Database
import com.torlerex.data.model.historic.Historic
import com.torlerex.data.model.player.Book
import com.torlerex.data.model.player.CachedDocument
import com.torlerex.data.model.player.Document
import com.torlerex.data.model.player.Page
import com.torlerex.data.model.player.Sound
import com.torlerex.data.model.player.SoundMedia
import com.torlerex.data.model.player.SoundPage
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.global.enumeration.TypeOfDocument
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.catalogue.CatalogueServer

/** The data layer as the app's factories build it, against the catalogue stand-in and Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    /**
     * Started anew in setUp for every test, so a failure set with setFailure lasts only until that
     * test ends.
     */
    private lateinit var server: CatalogueServer
    private lateinit var db: Database
    private lateinit var repo: PlayerRepository

    @Before
    fun setUp() {
        server = CatalogueServer.start()
        val context: Context = RuntimeEnvironment.getApplication()
        // One instance from SettingsFactory goes to both the preferences service and the REST
        // client factory.
        val moshi = SettingsFactory().get()
        val prefs = ServiceFactory(StorageModule(), { context }, { moshi }).get() as PreferencesHolder
        // commit() writes synchronously, so the URL is stored before the factories below are
        // created.
        prefs.preferences.edit().putString("base_url", server.baseUrl()).commit()
        // Each dependency is passed as a lambda, so it is produced only when the factory calls for
        // it.
        val retrofit = RestClientFactory(NetworkModule(), { OkHttpClient() }, { moshi }, { context })
        db = DatabaseBuilder<Database>(StorageModule(), { context }, 2).get()
        repo = PlayerRepository(ApiServiceProvider(NetworkModule(), retrofit, 1).get() as ApiService, prefs, db)
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
    }

    @Test
    fun searchReturnsMatchingDocumentsByPage() = runBlocking {
        // Page index 0 with 15 records per page.
        val first = repo.searchDocuments("gazette", RefineParams.ALL, "", "", 0, 15)
        assertTrue(first.numberOfRecords!! > 15)
        assertEquals(15, first.records!!.size)
        assertTrue(first.records!!.all { it.recordId.startsWith("pr0001") })
        val second = repo.searchDocuments("gazette", RefineParams.ALL, "", "", 1, 15)
        // The second page must hold the rest, which assumes 16 to 30 matches: with 20, page 0
        // gives 15 and page 1 gives 5.
        assertEquals(first.numberOfRecords!! - 15, second.records!!.size)
        // RefineParams picks the field searched; the title search and the creator search each
        // narrow to the same single record.
        val byTitle = repo.searchDocuments("origin species", RefineParams.TITLE, "", "", 0, 15)
        assertEquals(listOf("bk0003"), byTitle.records!!.map { it.recordId })
        val byAuthor = repo.searchDocuments("darwin", RefineParams.CREATOR_CONTRIBUTOR, "", "", 0, 15)
        assertEquals(listOf("bk0003"), byAuthor.records!!.map { it.recordId })
    }

    @Test
    fun recordAndPagesComeBackForAnId() = runBlocking {
        assertEquals("Vingt mille lieues sous les mers", repo.fetchResults("bk0001").title)
        assertEquals(12, repo.fetchBook("bk0001").pages!!.size)
        val info = repo.getPageInfo("bk0001", 1)
        assertEquals(1680, info.width)
        assertEquals(2560, info.height)
    }

    @Test
    fun otherCatalogueAnswersAreRead() = runBlocking {
        val facets = repo.getRefineInfos(RefineParams.ALL, "hugo", "")
        // A facet entry carries its field name in value, a readable label in cleanValue and its
        // record count in howMany.
        assertTrue(facets.any { it.value == "creator" && it.cleanValue!!.startsWith("Hugo") && it.howMany == 2 })
        val inside = repo.search("bk0001", "Nautilus")
        assertTrue(inside.items!!.isNotEmpty())
        // Hits inside a document carry numeric page ids, and their text comes back without span
        // markup.
        assertTrue(inside.items!!.all { it.pageId!!.all(Char::isDigit) && !it.content!!.contains("<span") })
        assertTrue(repo.getChoicesTorlerex().getChannel()!!.getItem()!!.isNotEmpty())
        assertEquals(setOf("ep0001", "ep0002", "ep0003"), repo.getNewEpubs().records!!.map { it.recordId }.toSet())
        // LocalDate prints as yyyy-MM-dd; the dashes become slashes in the form getNewDocuments is
        // given here.
        val since = java.time.LocalDate.now().minusDays(25).toString().replace('-', '/')
        val recent = repo.getNewDocuments(since).records!!.map { it.recordId }
        assertTrue(recent.containsAll(listOf("vd0001", "ep0001", "ep0002")) && "bk0001" !in recent)
        assertEquals(setOf("bk0002", "ep0002", "im0001"), repo.searchRecords("cbhugo01", 0, 15).records!!.map { it.recordId }.toSet())
    }

    @Test
    fun periodicalYearsAndIssues() = runBlocking {
        assertEquals(listOf("1889", "1890", "1891"), repo.getDateInfo("pr0001").listOfYears)
        val issues = repo.fetchMonths("pr0001", "1889").listOfDays!!
        assertEquals(3, issues.size)
    }

    @Test
    fun favouritesAreAddedListedAndDeleted() = runBlocking {
        repo.saveFavorite(Document("bk0001", "IMAGE", "Vingt mille lieues", "t1", "Verne"))
        repo.saveFavorite(Document("au0001", "AUDIO", "Carmen", "t2", "Bizet"))
        assertTrue(repo.isDocInFavorites("bk0001"))
        // getSoundPages lists the saved favourites whatever their type, image as well as audio.
        assertEquals(setOf("bk0001", "au0001"), repo.getSoundPages()!!.map { it.id }.toSet())
        repo.removeFromFavorites("bk0001")
        assertFalse(repo.isDocInFavorites("bk0001"))
        assertEquals(listOf("au0001"), repo.getSoundPages()!!.map { it.id })
    }

    @Test
    fun historyKeepsTheTenNewestSearches() = runBlocking {
        // Twelve words, then word5 again: only the ten newest are kept, word1 and word2 drop out,
        // and the repeated word moves to the front instead of being stored twice.
        for (i in 1..12) repo.insertHistoric(Historic(null, "word$i", 0))
        repo.insertHistoric(Historic(null, "word5", 0))
        val words = db.historyDao().getAllHistoric().map { it.searchedWord }
        assertEquals(listOf("word5", "word12", "word11", "word10", "word9", "word8", "word7", "word6", "word4", "word3"), words)
        // observeForever makes the LiveData active; it is then polled up to 100 times, 20 ms apart
        // with the main looper run each time, about two seconds at most.
        val live = repo.getHistoric().also { it.observeForever {} }
        for (i in 1..100) if (live.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(words, live.value!!.map { it.searchedWord })
    }

    @Test
    fun cacheKeepsTheLastDocument() = runBlocking {
        val book = Book("bk0001", listOf(Page(imageUrl = "u/f1.highres"), Page(imageUrl = "u/f2.highres")))
        repo.saveCachedDocument(CachedDocument("bk0001", TypeOfDocument.IMAGE, "Vingt mille lieues", book = book))
        assertEquals(2, repo.getDocument()!!.book!!.pages!!.size)
        val media = listOf(SoundMedia(title = "Prélude", file = "a/1-1.wav"), SoundMedia(title = "Habanera", file = "a/1-2.wav"))
        val audio = CachedDocument("au0001", TypeOfDocument.AUDIO, "Carmen", sound = Sound("au0001", listOf(SoundPage(num = "1", soundMedia = media))))
        // Saving the audio replaces the cached book: the read-back below has no book and no stored
        // book pages.
        repo.saveCachedDocument(audio)
        repo.saveCachedDocument(audio)
        // Only the media whose file matches is flagged: of the two tracks, the second gets
        // isLastPlayed.
        repo.updateLastPlayedSound("a/1-2.wav")
        val cached = repo.getDocument()!!
        assertEquals("au0001", cached.id)
        assertNull(cached.book)
        assertEquals(listOf(false, true), cached.sound!!.soundPage!!.single().soundMedia!!.map { it.isLastPlayed })
        assertTrue(db.historyDao().getBookPages().isEmpty())
    }

    @Test
    fun unknownIdAndServerErrorFailTheCall() = runBlocking {
        // Retrofit surfaces a non-2xx answer as HttpException; runCatching catches it so its code
        // can be read, 404 for an unknown id.
        assertEquals(404, runCatching { repo.fetchResults("zz9999") }.exceptionOrNull().let { (it as HttpException).code() })
        // From here the server answers 500 on requests matching the given key, which the new-epubs
        // call goes through.
        server.setFailure("SRU", 500)
        assertEquals(500, runCatching { repo.getNewEpubs() }.exceptionOrNull().let { (it as HttpException).code() })
    }
}
