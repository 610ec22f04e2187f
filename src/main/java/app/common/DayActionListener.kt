package app.common

/**
 * Receives a click on a document row of a list.
 */
interface DayActionListener {
    /**
     * The document is untyped, so the receiver must cast it to its model.
     */
    fun onDocumentClicked(document: Any)
}
