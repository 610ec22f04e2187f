package maps

/** What a page view tells the page viewer: a tap on the page, or a request to load it again. */
interface MapListener {
    /**
     * onNavigate is the reload request, and onTap is the tap on the page.
     */
    fun onNavigate()
    fun onTap()
}
