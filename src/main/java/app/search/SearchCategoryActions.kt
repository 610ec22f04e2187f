package app.search

import com.torlerex.data.model.ItemSearchRefine
import com.torlerex.data.model.refine.RefineParams

/**
 * The category the category sheet hands back becomes the search category, and the search runs with it; the offer is
 * answered, so nothing is pending any more and the next view of the screen does not show the sheet again.
 */
fun SearchViewModel.onCategorySelected(category: ItemSearchRefine) {
    // Cleared first, so the sheet is not offered again even if the search that follows fails.
    pendingAction.value = null
    // A selection with no item searches in all categories.
    selectCategory(category.item ?: RefineParams.ALL)
    search()
}

/** A tap in the category sheet answers the pending offer, so nothing is pending any more. */
fun SearchViewModel.onAddCategoryClicked() {
    pendingAction.value = null
}
