package listener

import com.torlerex.global.enumeration.TypeOfShowingDocument

/**
 * What the player tab is told from outside its lists: resume at the last page read, the in-document
 * search query and its submission, a change of the document display type, and being hidden.
 */
interface PlayerListener {
    fun onLastPlayedClicked()

    /**
     * Follows the query text as it changes; onSearchRequested is the submission.
     */
    fun onSearchQueryChanged(content: String)

    fun onSearchRequested()

    fun onDocumentTypeChanged(typeOfShowingDocument: TypeOfShowingDocument)

    fun onHidden()
}
