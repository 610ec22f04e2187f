package com.torlerex.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** A tap the app takes: it ignores taps within 500 ms of the last one. */
fun tap(view: View) {
    // The app's 500 ms tap window is passed with 100 ms to spare.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600))
    assertTrue("$view is shown", view.isShown)
    view.performClick()
    settle()
}

/** Lets the main looper and the app's background work run for a while. */
fun settle() = repeat(20) {
    // Twenty rounds: 400 ms of looper time and about 400 ms of real time for background threads.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(20)
}

/** The views under this one (itself included), depth first, where [match] holds. */
fun View.all(match: (View) -> Boolean): List<View> =
    listOfNotNull(takeIf(match)) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(match) } } ?: emptyList())

fun View.first(match: (View) -> Boolean): View = all(match).first()

/** The row of this list that shows [text]. */
fun RecyclerView.row(text: String): View {
    for (position in 0 until adapter!!.itemCount) {
        (0 until childCount).map { getChildAt(it) }
            .firstOrNull { row -> row.all { it is TextView && it.text.toString() == text }.isNotEmpty() }?.let { return it }
        // The row is not among the attached views, so the list scrolls one position and binds.
        // After itemCount tries it gives up.
        scrollToPosition(position + 1)
        settle()
    }
    throw AssertionError("no row \"$text\"")
}
