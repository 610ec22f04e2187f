package search

import com.torlerex.ui.shared.view.CustomToolbar

/**
 * Click on the search field of the toolbar: tells the toolbar listener (opens the search).
 */
class SearchLabelClickListener(private val toolbar: CustomToolbar) : () -> Unit {
    override fun invoke() {
        // Goes through onSaveClicked; nothing happens when no toolbar listener is set.
        toolbar.toolbarListener?.onSaveClicked()
    }
}
