package search

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.torlerex.ui.shared.view.CustomToolbar

/**
 * A touch on the toolbar's search field gives it the focus; the touch goes on to the field.
 */
class SearchTouchListener(private val toolbar: CustomToolbar) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Focus is requested once per gesture, on the press. Returning false lets the field handle
        // the touch itself (cursor, click).
        if (event.action == MotionEvent.ACTION_DOWN) toolbar.binding.editToolbarSearchViewLabel.requestFocus()
        return false
    }
}
