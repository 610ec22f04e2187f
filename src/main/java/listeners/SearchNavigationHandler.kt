package listeners

import com.torlerex.global.enumeration.TypeOfShowingDocument

/** A screen that shows its results as a list or a gallery, as chosen elsewhere. */
interface SearchNavigationHandler {
    /**
     * Receives only the chosen type; the screen switches its own layout.
     */
    fun onShowingTypeSelected(typeOfShowingDocument: TypeOfShowingDocument)
}
