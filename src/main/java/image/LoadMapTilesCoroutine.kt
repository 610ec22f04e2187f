package image

import com.torlerex.data.model.player.Page
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import p5.b_2
import tiles.PageTileProvider

suspend fun CustomMapView.loadMapTiles(page: Page) {
    // Both requests run in the view's own scope, not in the caller's scope
    val bitmapFile = viewScope.async(repository.background()) { loadPageBitmap(page) }
    // Page info is fetched only when the page lacks it, alongside the bitmap request.
    val pageInfoDeferred = when (page.pageInfo) {
        null -> viewScope.async(repository.background()) { fetchPageInfo(page) }
        else -> null
    }
    if (pageInfoDeferred != null) {
        val pageInfo = pageInfoDeferred.await()
        // A null result keeps the existing value, which may still be null for the levels read
        // below.
        if (pageInfo != null) {
            page.pageInfo = pageInfo
        }
    }

    // A null bitmap throws here and reaches the caller's failure handler.
    val pageBitmap = bitmapFile.await()!!
    val tileProvider = PageTileProvider(Ref.ObjectRef(), page)
    // The level count passed is one more than the reported levels.
    val mapConfig = b_2(
        page.pageInfo!!.levels + 1,
        page.pageInfo!!.width,
        page.pageInfo!!.height,
        tileProvider
    )
    mapConfig.f = 2.0f
    mapConfig.e = 16

    configureMap(mapConfig, pageBitmap)
}
