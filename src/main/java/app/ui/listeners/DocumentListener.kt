package app.ui.listeners

/** A documents screen that can be cleared, and left back to the document list it came from. */
interface DocumentListener {
    /**
     * Clears the screen's state; leaving is a separate call.
     */
    fun onFragmentCleared()

    fun openDocument()
}
