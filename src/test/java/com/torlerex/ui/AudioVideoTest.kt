package com.torlerex.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.navigation.FetchState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.player.PlayerFragment
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import com.torlerex.ui.home.player.details.audio.AudioFragment
import com.torlerex.ui.home.player.details.video.VideoFragment
import java.time.Duration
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
import org.robolectric.shadows.ShadowSystemClock

/** Audio and video documents opened from Home: the track chosen in the Reader tab, and the video controller. */
@RunWith(RobolectricTestRunner::class)
class AudioVideoTest {
    @get:Rule
    val standIn = StandInRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun trackChosenInTheReaderTabPlaysAndTheLastOnePlayedReopens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("id_extra_key", "au0001")).setup()
        leave(home, openDetails(home).also { awaitTitle(it, "Prélude") })
        tap(home.get().findViewById<BottomNavigationView>(R.id.bottomNav)!!.findViewById(R.id.navPlayer)!!)

        tap(track(home, "Chanson du toréador"))
        var screen = openDetails(home)
        assertEquals(2, await { screen.get().media<AudioFragment>().player }.currentWindowIndex)
        awaitTitle(screen, "Chanson du toréador")

        // The next track, then back on the Reader tab: it is marked, and a tap opens the document on it again.
        tap(screen.get().media<AudioFragment>().requireView().findViewById<View>(R.id.exo_next)!!)
        awaitTitle(screen, "Séguedille")
        leave(home, screen)
        val playing = ContextCompat.getColor(app, R.color.bind_text_playing)
        tap(track(home, "Séguedille") { it.currentTextColor == playing })
        screen = openDetails(home)
        assertEquals(3, await { screen.get().media<AudioFragment>().player }.currentWindowIndex)
        awaitTitle(screen, "Séguedille")
    }

    @Test
    fun videoPausesResumesAndSteps5SecondsBackAndForward() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("id_extra_key", "vd0001")).setup()
        val video = openDetails(home).get().media<VideoFragment>()
        val player = await { video.player?.takeIf { it.duration > 0 } }
        // The controller's buttons take every tap, and the clock stays put so the video does not play on.
        fun press(label: Int) = video.requireView().all { it.contentDescription == app.getString(label) }.single().let {
            assertTrue("${app.getString(label)} is shown", it.isShown)
            it.performClick()
        }

        assertTrue(player.playWhenReady)
        press(R.string.video_play_pause)
        assertFalse(player.playWhenReady)
        val start = player.currentPosition
        press(R.string.video_forward_5s)
        press(R.string.video_forward_5s)
        assertEquals(start + 10_000, player.currentPosition)
        press(R.string.video_back_5s)
        assertEquals(start + 5_000, player.currentPosition)
        press(R.string.video_play_pause)
        assertTrue(player.playWhenReady)
        press(R.string.video_back_5s)
        assertEquals(start, player.currentPosition)
    }

    /** The document screen [home] has just started, shown once its document is loaded; Home goes behind it. */
    private fun openDetails(home: ActivityController<HomeActivity>): ActivityController<PlayerDetailsActivity> {
        val intent = await { shadowOf(home.get()).nextStartedActivity }
        home.pause()
        val screen = Robolectric.buildActivity(PlayerDetailsActivity::class.java, intent).setup()
        home.stop()
        await { screen.get().viewModel.fetchState.value as? FetchState.FetchDoneState }
        return screen
    }

    /**
     * Leaves the document screen for Home again, once the screen has stored what it stores on pausing, and
     * waits for Home to enable the Reader tab, which it does once its resume has found the stored document.
     */
    private fun leave(home: ActivityController<HomeActivity>, screen: ActivityController<PlayerDetailsActivity>) {
        screen.pause()
        await { true.takeIf { screen.get().viewModel.job.children.none { it.isActive } } }
        home.restart().resume()
        screen.stop().destroy()
        await { home.get().findViewById<BottomNavigationView>(R.id.bottomNav)!!.menu.findItem(R.id.navPlayer).takeIf { it.isEnabled } }
    }

    /** Waits until the document screen shows [title] as the current track. */
    private fun awaitTitle(screen: ActivityController<PlayerDetailsActivity>, title: String) =
        await { screen.get().binding.subtitleView.takeIf { it.isShown && it.text == title } }

    private inline fun <reified T : Fragment> PlayerDetailsActivity.media(): T =
        await { supportFragmentManager.findFragmentById(R.id.subNavGraph)?.childFragmentManager?.primaryNavigationFragment as? T }

    /** The Reader tab's track titled [title] where [look] holds, scrolled down to. */
    private fun track(home: ActivityController<HomeActivity>, title: String, look: (TextView) -> Boolean = { true }): View {
        val list = await {
            val reader = home.get().supportFragmentManager.findFragmentById(R.id.flMainHome)!!.childFragmentManager.primaryNavigationFragment as? PlayerFragment
            reader?.binding?.list?.takeIf { it.childCount > 0 }
        }
        for (position in 0 until list.adapter!!.itemCount) {
            list.all { it is TextView && it.isShown && it.text == title && look(it) }.firstOrNull()?.let { return it }
            list.scrollToPosition(position + 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("no track \"$title\"")
    }

    /**
     * A tap the app takes: it ignores taps within 500 ms of the last one, a time kept across tests,
     * so the clock moves an hour on.
     */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        assertTrue("$view is shown", view.isShown)
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        await { true }
    }
}
