package app.search

/** Told when the category bottom sheet (dialog.ToolbarListener) is dismissed. */
fun interface ViewCallback {
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun onDismissed()
}
