package favorites

/** Receives the item tapped in a list sheet (dialog.ToolbarListener). */
fun interface FavActionDispatcher {
    /**
     * item is whatever the tapped row holds, and it may be null.
     */
    fun dispatch(item: Any?)
}
