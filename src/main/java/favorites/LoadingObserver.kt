package favorites

import app.ui.listeners.HomeToolBarListener
import com.torlerex.R
import com.torlerex.ui.home.fav.FavFragment

/**
 * Follows the favourites' selection mode: the rows switch between opening and checking, and the
 * toolbar shows the matching action.
 */
class LoadingObserver(private val kind: Int, private val fragment: FavFragment) : (Boolean) -> Unit {
    /**
     * Nothing reaches the toolbar when the host is not a HomeToolBarListener.
     */
    override fun invoke(selectionMode: Boolean) {
        fragment.favAdapter.favoritesMode = selectionMode
        // The mode changes how every row binds, so the whole list is redrawn, not one item.
        fragment.favAdapter.notifyDataSetChanged()
        (fragment.activity as? HomeToolBarListener)?.setFavorite(fragment.getString(R.string.tab_fav), selectionMode)
    }
}
