package favorites

import androidx.lifecycle.Observer
import app.ui.listeners.HomeToolBarListener
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment

/**
 * Shows the linked documents' header in the toolbar: the searched word, the number of documents
 * and a back arrow, each time the count is known.
 */
class FavoritesActionHandler(private val kind: Int, private val fragment: LinkedDocumentFragment) : Observer<Int?> {
    /**
     * A null count shows as "0". A detached fragment, or a host that is not a HomeToolBarListener,
     * gets no header.
     */
    override fun onChanged(count: Int?) {
        (fragment.activity as? HomeToolBarListener)
            ?.showSearchHeader(fragment.viewModel.searchWord, (count ?: 0).toString(), true)
    }
}
