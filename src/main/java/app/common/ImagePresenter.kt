package app.common

/**
 * Receives a click on a linked image (a carousel entry) by its link.
 */
interface ImagePresenter {
    /**
     * The link is untyped, so the receiver decides how to open it.
     */
    fun onLinkClicked(link: Any)
}
