package events

import app.search.ViewCallback
import com.torlerex.data.model.ItemSearchRefine
import favorites.FavActionDispatcher

/**
 * Asks the host to show the category bottom sheet: its title, the categories, what dismissing it
 * does, and what a tap on a category does.
 */
class SearchRequest(
    val query: String,
    val items: ArrayList<ItemSearchRefine>,
    val filter: ViewCallback?,
    val favorites: FavActionDispatcher?
) {
    /** Dismissing the sheet hands back the category it left selected. */
    constructor(
        query: String,
        items: ArrayList<ItemSearchRefine>,
        onDismiss: (ItemSearchRefine) -> Unit,
        onItemClicked: (Any?) -> Unit
    ) : this(
        query,
        items,
        ViewCallback { items.firstOrNull { it.isSelected }?.let(onDismiss) },
        FavActionDispatcher { onItemClicked(it) }
    )
}
