package image

/**
 * Starts the pager: publishes the book's pages to the page list once the view model runs.
 */
suspend fun PagerItems.initPages() {
    // The list published is book.pages as it stands when this runs.
    pages.value = book.pages
}
