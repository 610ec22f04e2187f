/*
 * Gets the current page and loads its map data.
 */
package image

suspend fun CustomMapView.setupMap() {
    val page = getPage()
    fetchMapData(page)
}
