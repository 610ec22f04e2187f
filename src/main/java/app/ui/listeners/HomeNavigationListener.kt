package app.ui.listeners

/** A screen of the main screen that has a home state to go back to. */
interface HomeNavigationListener {
    /**
     * Returns the screen to its home state.
     */
    fun showHome()
}
