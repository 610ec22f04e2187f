package app.language

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Records that the user chose the interface language, so the app keeps it instead of the device's.
 */
class SetLanguageIsChanged(private val viewModel: LanguageViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The write runs on the background dispatcher, and invoke returns only after it has
        // finished.
        withContext(viewModel.schedulers.backgroundDispatcher()) {
            viewModel.userRepository.markLanguageChanged()
        }
    }
}
