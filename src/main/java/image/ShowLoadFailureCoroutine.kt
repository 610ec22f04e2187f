/*
 * Shows the placeholder background on the main thread, then cancels the given scope.
 */
package image

import com.torlerex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun CustomMapView.showLoadFailure(scope: CoroutineScope, throwable: Throwable) {
    withContext(schedulerProvider.mainDispatcher()) { setBackgroundResource(R.drawable.placeholder) }
    scope.cancel()
}
