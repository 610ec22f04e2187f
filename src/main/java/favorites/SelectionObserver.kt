package favorites

import com.torlerex.ui.home.fav.FavFragment

/**
 * Leaves the selection mode once the favourites list is loaded empty: nothing is left to select.
 */
class SelectionObserver(private val fragment: FavFragment) : (Boolean) -> Unit {
    override fun invoke(loadedEmpty: Boolean) {
        // A non-empty load leaves the selection mode as it is.
        if (loadedEmpty) fragment.clearSelection()
    }
}
