/*
 * Runs loadAudioItems through tryCatchSuspend with an empty failure handler.
 */
package audio

import app.util.ui.tryCatchSuspend

suspend fun AudioViewModel.generateAudioItemList() {
    tryCatchSuspend(
        { loadAudioItems() },
        { },
        false
    )
}
