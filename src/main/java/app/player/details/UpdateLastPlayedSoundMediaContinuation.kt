package app.player.details

import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.player.AudioItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun updateLastPlayedSoundMediaContinuation(
    viewModel: PlayerDetailsViewModel,
    scope: CoroutineScope,
    soundMediaTrack: AudioItem,
) {
    tryCatchSuspend({
        // The repository write runs on the dispatcher held by colorPalette.
        withContext(viewModel.colorPalette.get()) {
            // Only the track URL is stored as the last played sound.
            viewModel.documentRepository.updateLastPlayedSound(soundMediaTrack.url)
        }
    }, { exception ->
        logSimpleName(scope)
        exception.toString()
    }, false)
}
