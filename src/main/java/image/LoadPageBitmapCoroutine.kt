package image

import android.graphics.Bitmap
import com.torlerex.R
import com.torlerex.data.model.player.Page

fun CustomMapView.loadPageBitmap(page: Page): Bitmap? {
    val placeholderResId = R.drawable.placeholder
    // The placeholder drawable is shown while the image loads.
    val request = glide.asBitmap()
        .load(page.imageUrl)
        .error(placeholderResId)

    // Blocking load; runs on a background dispatcher. This blocks the calling thread until the
    // image arrives or fails.
    return request.submit().get()
}
