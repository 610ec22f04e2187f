package app.ui.listeners

import com.torlerex.global.enumeration.TypeOfShowingDocument

/**
 * The main screen's toolbar modes, one per screen shown under it, and what the toolbar passes on
 * to the screen shown.
 */
interface HomeToolBarListener {
    /**
     * A null text is allowed.
     */
    fun setLoading(text: String?)

    fun setFavorite(text: String?, favorite: Boolean)

    /**
     * withBack chooses whether the header shows a back action.
     */
    fun showSearchHeader(searchedWord: String?, documentsNumber: String?, withBack: Boolean)

    fun showCguToolbar()

    fun showLetterToolbar()

    fun showDocumentDetailsToolbar()

    fun showSearchToolbar()

    /**
     * Shows the search field of the player.
     */
    fun showPlayerSearch(content: String)

    fun showTitleToolbar()

    fun showWhoToolbar()

    fun showLanguageToolbar()

    fun showSearchResults(searchedWord: String, documentsNumber: String)

    fun onQueryChanged(content: String)

    fun onShowingTypeSelected(typeOfShowingDocument: TypeOfShowingDocument)
}
