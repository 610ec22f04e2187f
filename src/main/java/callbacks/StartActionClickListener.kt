package callbacks

import com.torlerex.ui.shared.view.CustomToolbar

/**
 * Click on the toolbar's start action (the back arrow of a page): tells the toolbar listener.
 */
class StartActionClickListener(private val toolbar: CustomToolbar) : () -> Unit {
    override fun invoke() {
        // With no listener set, the click does nothing. The back arrow is routed as
        // onRetryClicked.
        toolbar.toolbarListener?.onRetryClicked()
    }
}
