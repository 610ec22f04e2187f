package image

import com.torlerex.R
import kotlinx.coroutines.CoroutineScope
import util.cancelScope

/**
 * Shows the placeholder, then cancels the loading scope.
 */
suspend fun CustomMapView.showLoadFailure(scope: CoroutineScope, throwable: Throwable) {
    setBackgroundResource(R.drawable.placeholder)
    cancelScope(scope)
}
