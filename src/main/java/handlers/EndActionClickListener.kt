package handlers

import com.torlerex.ui.shared.view.CustomToolbar

/**
 * Click on the toolbar's end action button (e.g. the favourites selection): tells the toolbar listener.
 */
class EndActionClickListener(private val toolbar: CustomToolbar) : () -> Unit {
    override fun invoke() {
        // Without a toolbar listener the click does nothing.
        toolbar.toolbarListener?.onDoneClicked()
    }
}
