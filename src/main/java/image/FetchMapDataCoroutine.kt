/*
 * Loads a page's map tiles; on failure shows the placeholder and cancels this coroutine scope,
 * captured as scope for that handler.
 */
package image

import com.torlerex.data.model.player.Page
import kotlinx.coroutines.coroutineScope
import app.util.ui.tryCatchSuspend

suspend fun CustomMapView.fetchMapData(page: Page) {
    coroutineScope {
        val scope = this
        tryCatchSuspend(
            { loadMapTiles(page) },
            { throwable -> showLoadFailure(scope, throwable) },
            false
        )
    }
}
