package callbacks

import com.torlerex.ui.shared.view.CustomToolbar

/**
 * Click on the label at the end of the search field: tells the toolbar listener.
 */
class SearchSubTitleEndClickListener(private val toolbar: CustomToolbar) : () -> Unit {
    override fun invoke() {
        // With no listener set, the click does nothing.
        toolbar.toolbarListener?.onCancelClicked()
    }
}
