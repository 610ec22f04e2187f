/*
 * Waits one second, then calls onShareClicked with false on the view model.
 */
package app.player.details

import kotlinx.coroutines.delay

suspend fun shareClickedContinuation(
    viewModel: PlayerViewModel,
) {
    delay(1_000)
    viewModel.onShareClicked(false)
}
