/*
 * Wraps a horizontally scrollable first child inside a parent that also takes touches, and decides
 * per event whether the parent may intercept. The scroll direction is inferred from this event's X
 * compared with the previous one.
 */
package com.torlerex.ui.home.player.details.image

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class NestedScrollableHost : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var lastTouchX: Float = 0F

    private val child get() = if (childCount > 0) getChildAt(0) else null

    /**
     * A finger moving right (larger X) checks scrolling toward the start (-1), otherwise toward
     * the end; with no child it is false.
     */
    private fun canRecyclerViewScroll(ev: MotionEvent) =
            child?.canScrollHorizontally(
                    if (ev.x > lastTouchX) -1 else 1
            ) ?: false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Keep the gesture away from the parent while several pointers are down or the child can still scroll.
        if (ev.pointerCount >= 2 || canRecyclerViewScroll(ev)) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    parent.requestDisallowInterceptTouchEvent(true)
                else -> parent.requestDisallowInterceptTouchEvent(false)
            }
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }

        // Updated after the check, so each event is compared with the one before; an ACTION_DOWN
        // compares against the last X of the previous gesture.
        lastTouchX = ev.x
        return super.onInterceptTouchEvent(ev)
    }
}
