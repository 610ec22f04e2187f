package app.search

import com.torlerex.data.model.ItemSearchRefine
import com.torlerex.data.model.refine.RefineParams

/** The category the category sheet hands back becomes the search category, and the search runs with it. */
fun SearchViewModel.onCategorySelected(category: ItemSearchRefine) {
    selectCategory(category.item ?: RefineParams.ALL)
    search()
}

/** A tap in the category sheet answers the pending offer, so nothing is pending any more. */
fun SearchViewModel.onAddCategoryClicked() {
    pendingAction.value = null
}
