package app.core

/**
 * Receives the actions of the main toolbar (CustomToolbar): its buttons, labels and search field.
 */
interface RefineListener {
    /**
     * Every method returns nothing, so the toolbar gets no answer back from its listener.
     */
    fun onSaveClicked()

    fun onCancelClicked()

    fun onQueryChanged(str: String)

    fun onTextSubmitted(text: String)

    fun onRetryClicked()

    fun onDoneClicked()
}
