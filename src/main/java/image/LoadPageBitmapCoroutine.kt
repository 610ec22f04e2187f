package image

import android.graphics.Bitmap
import com.torlerex.R
import com.torlerex.data.model.player.Page

fun CustomMapView.loadPageBitmap(page: Page): Bitmap? {
    val placeholderResId = R.drawable.placeholder
    // The placeholder drawable is shown while the image loads.
    val request = glide.g()
        .U(page.imageUrl)
        .l(placeholderResId)
    val targetCallback = k1.f_2<Bitmap>()

    // Blocking load; runs on a background dispatcher
    request.R(targetCallback, targetCallback, request, o1.e_2.b)

    // This blocks the calling thread until the image arrives or fails.
    return targetCallback.get()
}
