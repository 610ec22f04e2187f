package tiles

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.peterlaurence.mapview.core.TileStreamProvider
import com.torlerex.data.model.player.Page
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * Serves the tiles of one page image: the image is read once from [Page.imageUrl] into [bitmapRef],
 * and each tile is the part of it that covers (row, col) at zoom level zoomLvl, the last level
 * (page.info.levels) being full size and each level below it half the one above.
 */
class PageTileProvider(private val bitmapRef: Ref.ObjectRef<Bitmap?>, private val page: Page) : TileStreamProvider {

    override fun getTileStream(row: Int, col: Int, zoomLvl: Int): InputStream? {
        val info = page.info ?: return null
        // Downloads and decodes only for the first tile. A null decode is not stored, so this tile
        // returns null and the next one tries again.
        val bitmap = bitmapRef.element ?: URL(page.imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
            ?.also { bitmapRef.element = it } ?: return null
        // Side of a 256 px tile in page pixels at this level, then in bitmap pixels.
        val side = TILE_SIZE.toDouble() * (1 shl (info.levels - zoomLvl).coerceAtLeast(0))
        // Example: levels 4, zoom 2 gives side 256 × 4 = 1024. A page 4000 px wide with a 1000 px
        // bitmap gives ratio 0.25, so a tile is 256 bitmap px and col 3 starts at 768.
        val ratio = bitmap.width.toDouble() / info.width
        val left = (col * side * ratio).toInt()
        val top = (row * side * ratio).toInt()
        // A tile wholly past the bitmap's right or bottom edge has nothing to show: null.
        if (left >= bitmap.width || top >= bitmap.height) return null
        // Edge tiles are cut to what is left, and are at least 1 px so createBitmap never gets a
        // zero size.
        val width = minOf((side * ratio).toInt().coerceAtLeast(1), bitmap.width - left)
        val height = minOf((side * ratio).toInt().coerceAtLeast(1), bitmap.height - top)
        val tile = Bitmap.createBitmap(bitmap, left, top, width, height)
        val out = java.io.ByteArrayOutputStream()
        // Re-encoded as JPEG at quality 90 on every request; tiles are not cached.
        tile.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return ByteArrayInputStream(out.toByteArray())
    }

    companion object {
        const val TILE_SIZE = 256
    }
}
