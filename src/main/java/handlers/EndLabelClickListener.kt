package handlers

import com.torlerex.ui.shared.view.CustomToolbar

/**
 * Click on the toolbar's end label: tells the toolbar listener.
 */
class EndLabelClickListener(private val toolbar: CustomToolbar) : () -> Unit {
    override fun invoke() {
        // Without a toolbar listener the click does nothing.
        toolbar.toolbarListener?.onCancelClicked()
    }
}
