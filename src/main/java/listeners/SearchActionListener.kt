package listeners

/** The search screen's actions: the toolbar query, the search button, and the refine filters. */
interface SearchActionListener {
    fun applyRefine()

    /**
     * onQueryChanged follows each edit, and submitSearch runs the search.
     */
    fun onQueryChanged(content: String)

    fun submitSearch()

    fun onResetFilters()
}
