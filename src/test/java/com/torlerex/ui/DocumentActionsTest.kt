/*
 * Drives the document screen through Robolectric. Each test launches Home with a document id,
 * takes the details screen that Home starts, and waits for its document to load. It then taps a
 * share, download or search control and checks the intents, permission request, download requests
 * or search results that follow. Taps go through tap, which moves the system clock on first.
 * Controls are found by their shown text with withText, or by their bottom-bar menu id.
 */
package com.torlerex.ui

import android.Manifest
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.navigation.FetchState
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.player.PlayerFragment
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock

/** The document screen's share, download and search-inside actions, from Home launched with a document id. */
@RunWith(RobolectricTestRunner::class)
class DocumentActionsTest {
    /**
     * The rule's server answers the app's catalogue requests, and server is read through the rule,
     * so it is the one the rule holds for the current test.
     */
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Both are set by openDocument, which must run first. detailsIntent is kept so the search test
     * can hand the finished details screen's result back to Home with the intent that started it.
     */
    private lateinit var home: ActivityController<HomeActivity>
    private lateinit var detailsIntent: Intent

    /** Home launched with [id] opens that document's screen, shown once the document is loaded. */
    private fun openDocument(id: String): PlayerDetailsActivity {
        // Home is launched with the id under "id_extra_key" and is expected to start the details
        // screen itself. That screen is then built from that same intent, so it sees the same
        // extras.
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("id_extra_key", id)).setup()
        detailsIntent = await { shadowOf(home.get()).nextStartedActivity }
        val screen = Robolectric.buildActivity(PlayerDetailsActivity::class.java, detailsIntent).setup().get()
        // Waits until the view model's fetch state is FetchDoneState, so callers find the loaded
        // document's controls in place.
        await { screen.viewModel.fetchState.value as? FetchState.FetchDoneState }
        return screen
    }

    /**
     * A tap the app takes: it ignores taps within 500 ms of the last one, a time kept across tests,
     * so the clock moves an hour on, away from the few seconds the other tests' taps stand at.
     */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        view.performClick()
        // Lets the main looper run the work the click posts before the caller checks for it.
        await { true }
    }

    /**
     * Searches depth first for the first TextView whose whole text equals text. A ViewGroup's
     * children are searched in index order and the first match wins; any other view gives null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun shareSendsTheLinkOfTheDocument() {
        // Registers a share target with the package manager for ACTION_SEND of text/plain, so the
        // shadow has an activity that can take the link. The test expects the send intent inside
        // the chooser to name it.
        val notes = ComponentName("org.example.notes", "org.example.notes.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(notes)
        shadowOf(app.packageManager).addIntentFilterForActivity(notes, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        val screen = openDocument("bk0001")

        // The share control is found by its label string; the !! fails the test if no view shows
        // that text.
        tap(screen.window.decorView.withText(app.getString(R.string.details_action_share))!!)
        val chooser = await { shadowOf(screen).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(notes, send.component)
        // The shared text is the server's base URL followed by the ark path of the opened id.
        assertEquals(server.baseUrl() + "ark:/12148/bk0001", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun eachDownloadRowEnqueuesItsOwnUrlAfterThePermission() {
        val screen = openDocument("ep0001")
        val url = server.baseUrl() + "ark:/12148/ep0001"
        val downloadItem = screen.binding.bottomNavigation.findViewById<View>(R.id.action_download)!!
        tap(downloadItem)
        // The first tap only asks for the storage permission, with request code 102. The sheet of
        // download rows comes after the grant.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(102, asked.requestCode)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions.single())
        // Also checks that the manifest declares the permission, since a runtime request for an
        // undeclared permission is not granted.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(declared.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        // Robolectric does not answer permission requests by itself. The grant is therefore made
        // in the shadow, and the result is delivered to the screen by hand with the same code and
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.onRequestPermissionsResult(102, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val rows = listOf(R.string.download_page_image, R.string.download_document_pdf, R.string.download_document_epub).map { app.getString(it) }
        val sheet = await { screen.downloadDialog?.takeIf { it.isShowing } }.window!!.decorView
        val (image, pdf, epub) = rows.map { sheet.withText(it)!! }
        // The rows must be laid out and stacked in the order image, PDF, EPUB. A zero height would
        // mean the sheet was never measured.
        assertTrue("rows one under the other", image.height > 0 && image.bottom <= pdf.top && pdf.bottom <= epub.top)

        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The first row uses the sheet already open, and each later row needs the sheet reopened
        // from the download item. Every row tap must add exactly one request, so after row i the
        // count is i + 1.
        for ((i, row) in rows.withIndex()) {
            if (i > 0) tap(downloadItem)
            tap(await { screen.downloadDialog?.takeIf { it.isShowing } }.window!!.decorView.withText(row)!!)
            assertEquals(i + 1, downloads.requestCount)
        }
        // The shadow's ids for the three requests are 0, 1 and 2, in the order the rows were
        // tapped.
        val enqueued = (0L..2L).map { shadowOf(downloads.getRequest(it)).uri.toString() }
        // For a url ending in ep0001, the image row asks for url/f1.highres. The PDF and EPUB rows
        // append .pdf and .epub to the document URL itself.
        assertEquals(listOf("$url/f1.highres", "$url.pdf", "$url.epub"), enqueued)
        // Reads the first five bytes from the PDF URL. A PDF file starts with the %PDF- signature,
        // so this checks that the URL serves that file and not some other body.
        assertEquals("%PDF-", URL(enqueued[1]).openStream().use { String(it.readNBytes(5)) })
    }

    @Test
    fun queryTypedAfterSearchListsThePagesAndATapOpensOne() {
        val screen = openDocument("bk0001")
        // Searching inside the document finishes the details screen instead of starting another
        // one. Its result is then passed to Home by hand, with the intent Home started it with.
        tap(screen.binding.bottomNavigation.findViewById<View>(R.id.action_search_in_document)!!)
        assertTrue(screen.isFinishing)
        shadowOf(home.get()).receiveResult(detailsIntent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val player = await {
            // The player is the primary navigation fragment of the nav host in flMainHome. The
            // cast gives null until that fragment is a PlayerFragment, so the wait goes on.
            home.get().supportFragmentManager.findFragmentById(R.id.flMainHome)!!.childFragmentManager.primaryNavigationFragment as? PlayerFragment
        }
        val input = home.get().getBinding().toolbar.binding.editToolbarSearchViewLabel
        await { input.takeIf { it.isShown } }

        // An empty query must list nothing: the adapter has zero items once the search has run.
        input.setText("")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { true }
        assertEquals(0, player.binding.thirdList.adapter!!.itemCount)

        input.setText("sous")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The query sous is expected to match two rows. The first row is taken only once the
        // adapter reports both.
        val first = await { player.binding.thirdList.takeIf { it.adapter!!.itemCount == 2 }?.getChildAt(0) }!!
        tap(first)
        val opened = await { shadowOf(home.get()).nextStartedActivity }
        assertEquals(PlayerDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("bk0001", opened.getStringExtra("id_extra_key"))
        // A tapped row opens a new details screen for the same document, with
        // current_item_extra_key set; it is "1" for the first row.
        assertEquals("1", opened.getStringExtra("current_item_extra_key"))
    }
}
