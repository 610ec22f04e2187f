package app.ui.listeners

/** A screen with a selection mode (the favourites), driven from the toolbar. */
interface SelectionListener {
    /**
     * Drops the current selection. Switching modes is a separate call.
     */
    fun clearSelection()

    fun toggleSelectionMode()
}
