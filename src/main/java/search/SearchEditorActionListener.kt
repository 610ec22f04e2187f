package search

import android.view.KeyEvent
import android.widget.TextView
import com.torlerex.ui.shared.view.CustomToolbar

/**
 * The search key of the keyboard in the toolbar's search field submits its text to the toolbar
 * listener.
 */
class SearchEditorActionListener(private val toolbar: CustomToolbar) : TextView.OnEditorActionListener {
    /**
     * Every editor action submits, whatever its actionId. Returning true consumes it, even with no
     * toolbar listener, so the keyboard's default action never runs.
     */
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        toolbar.toolbarListener?.onTextSubmitted(view.text.toString())
        return true
    }
}
