/*
 * Checks the language switch end to end in Robolectric. The server's address is written to the
 * app's preferences before any activity is built. start follows the splash into Home and waits for
 * its feed. choose picks a language on the More tab and follows the app's restart back through the
 * splash. Each language is checked on the freshly built Home that start returns after the restart.
 */
package com.torlerex.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torlerex.R
import com.torlerex.TorlerexApplication
import com.torlerex.start.AppStart
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.catalogue.CatalogueServer

/** More tab → Language: choosing Français restarts the app through the splash in French, English brings English back. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * Started fresh for each test and closed by stop.
     */
    private lateinit var server: CatalogueServer
    private lateinit var app: TorlerexApplication

    @Before
    fun pointAppAtStandIn() {
        server = CatalogueServer.start()
        app = RuntimeEnvironment.getApplication() as TorlerexApplication
        // commit writes synchronously, so base_url is stored before the splash is built.
        app.getSharedPreferences("torlerex_file_flag", 0).edit().putString("base_url", server.baseUrl()).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun choosingFrenchRestartsInFrenchAndEnglishBringsEnglishBack() {
        var home = start(Intent(app, SplashActivity::class.java))
        // English comes first: the feed's section title reads Our choices.
        assertTrue(AppStart.visibleTexts(home.window.decorView).contains("Our choices"))

        home = choose(home, "Français")
        val texts = AppStart.visibleTexts(home.window.decorView)
        assertTrue(texts.toString(), texts.contains("Nos choix"))
        // The bottom bar's menu titles must change too, not only the feed.
        assertEquals("Accueil", home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.menu.findItem(R.id.homeFragment).title)

        home = choose(home, "English")
        assertTrue(AppStart.visibleTexts(home.window.decorView).contains("Our choices"))
    }

    /** The launcher with [intent], then the Home screen it opens, once its feed has loaded. */
    private fun start(intent: Intent): HomeActivity {
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // Activity starts are recorded on the application's shadow, and the splash's start of Home
        // is read from there.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // The feed's first section title shows once the feed has loaded.
        return await { home.takeIf { AppStart.visibleTexts(it.window.decorView).contains(it.getString(R.string.home_choices_title)) } }
    }

    /** More tab, its Language entry, then the row of [language]; follows the restart to Home. */
    private fun choose(home: HomeActivity, language: String): HomeActivity {
        // The tab is chosen by setting selectedItemId, so no tap and no clock advance are needed.
        home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.otherFragment
        tap(await { find(home.window.decorView) { it is TextView && it.text == home.getString(R.string.language_title) } })
        val row = await {
            // The language list is taken to be the shown RecyclerView with exactly two rows. A row
            // matches when any shown view inside it has text equal to language.
            val list = find(home.window.decorView) { it is RecyclerView && it.childCount == 2 } as RecyclerView?
            (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }
                .firstOrNull { find(it) { v -> v is TextView && v.text == language } != null }
        }
        tap(row)
        // The choice is kept (on a background thread) and the app restarts through the splash.
        await { true.takeIf { app.sharedPreferences.preferences.getBoolean("language_changed_flag", false) } }
        // Once the flag is stored, the restart shows as a start of the splash recorded on the
        // application, and the old Home must be finishing.
        val restart = await { shadowOf(app).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(home.isFinishing)
        return start(restart)
    }

    private fun tap(view: View) {
        // 600 ms puts each tap past the 500 ms in which the app ignores a repeated tap.
        // performClick returning true means a click listener handled it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        assertTrue(view.performClick())
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        // Hidden views and everything under them are skipped, so only views that are shown can
        // match. The search is depth first and returns the first match.
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
