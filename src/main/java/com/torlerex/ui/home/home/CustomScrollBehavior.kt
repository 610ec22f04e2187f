/*
 * Lets a CoordinatorLayout child drive a toolbar's offset from vertical nested scrolls. The
 * coordinator accepts a vertical scroll start, and each pre-scroll passes dy to consumeScroll.
 * That method moves the toolbar only while the NestedScrollView sits at its top. The amount moved
 * is written into consumed[1], so the scroll view gets only what is left. A ScrollTask is also
 * queued when the behavior is built.
 */
package com.torlerex.ui.home.home

import app.scroll.ScrollTask

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import com.torlerex.ui.shared.view.CustomToolbar

class CustomScrollBehavior(
    val nestedScrollView: NestedScrollView,
    val toolBar: CustomToolbar
) : CoordinatorLayout.Behavior<View>() {

    init {
        // post queues the task on the view's message queue, so it runs on the UI thread after
        // construction returns rather than inside it.
        nestedScrollView.post(ScrollTask(1, this))
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        consumeScroll(dy, false, consumed)
    }

    /**
     * Accepts only when axes is exactly vertical; a scroll that reports any horizontal bit is
     * declined, and no pre-scroll calls follow for it.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    // Moves the toolbar by the vertical scroll while the content is at its top (or when forced)
    fun consumeScroll(dy: Int, force: Boolean, consumed: IntArray) {
        // Worked example: with maxOffset 100, currentOffSet 80 and dy 30, maxDelta is 20, so only
        // 20 is consumed; dy -50 at offset 30 is clamped to -30. A dy of 0 falls into the else
        // branch and applies 0.
        if (nestedScrollView.scrollY == 0 || force) {
            val maxDelta = toolBar.maxOffset - toolBar.currentOffSet
            if (dy > 0) {
                if (toolBar.currentOffSet < toolBar.maxOffset) {
                    when {
                        dy <= maxDelta -> {
                            consumed[1] = dy
                            toolBar.applyOffset(dy)
                        }
                        else -> {
                            consumed[1] = maxDelta
                            toolBar.applyOffset(maxDelta)
                        }
                    }
                }
            } else {
                if (toolBar.currentOffSet > 0) {
                    when {
                        toolBar.currentOffSet + dy >= 0 -> {
                            consumed[1] = dy
                            toolBar.applyOffset(dy)
                        }
                        else -> {
                            consumed[1] = -toolBar.currentOffSet
                            toolBar.applyOffset(-toolBar.currentOffSet)
                        }
                    }
                }
            }
        }
    }
}
