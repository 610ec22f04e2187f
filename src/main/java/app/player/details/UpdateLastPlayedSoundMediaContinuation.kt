/*
 * Stores the given audio item's URL as the last played sound through the repository, on a
 * background dispatcher, logging any failure under the scope's simple name.
 */
package app.player.details

import android.util.Log
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.player.AudioItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun updateLastPlayedSoundMediaContinuation(
    viewModel: PlayerViewModel,
    scope: CoroutineScope,
    soundMediaTrack: AudioItem,
) {
    tryCatchSuspend({
        withContext(viewModel.schedulers.backgroundDispatcher()) {
            // Only the item's URL is passed to the repository, not the whole item.
            viewModel.documentRepository.updateLastPlayedSound(soundMediaTrack.url)
        }
    }, { exception ->
        Log.e(scope.logSimpleName(), exception.toString())
    }, false)
}
