/*
 * Loads a page's bitmap and, when missing, its info concurrently, then builds a tiled map
 * configuration from the info and applies it with the bitmap on the main thread.
 */
package image

import com.torlerex.data.model.player.Page
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.peterlaurence.mapview.MapViewConfiguration
import kotlinx.coroutines.withContext
import tiles.PageTileProvider

suspend fun CustomMapView.loadMapTiles(page: Page): Unit = coroutineScope {
    // Both requests run in the caller's scope
    val bitmapFile = async(schedulerProvider.backgroundDispatcher()) { loadPageBitmap(page) }
    // Info is fetched only when the page lacks it; a null result leaves page.info unchanged.
    val pageInfoDeferred = when (page.info) {
        null -> async(schedulerProvider.backgroundDispatcher()) { fetchPageInfo(page) }
        else -> null
    }
    if (pageInfoDeferred != null) {
        val pageInfo = pageInfoDeferred.await()
        if (pageInfo != null) {
            page.info = pageInfo
        }
    }

    val pageBitmap = bitmapFile.await()!!
    val tileProvider = PageTileProvider(Ref.ObjectRef(), page)
    // Level count is one more than info.levels, e.g. levels 3 gives 4; page.info must be set by
    // now or this throws.
    val mapConfig = MapViewConfiguration(
        page.info!!.levels + 1,
        page.info!!.width,
        page.info!!.height,
        PageTileProvider.TILE_SIZE,
        tileProvider
    ).setMaxScale(2.0f).setWorkerCount(16)

    // The view is changed on the main thread.
    withContext(schedulerProvider.mainDispatcher()) { configureMap(mapConfig, pageBitmap) }
}
