package app.language

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Marks the saved interface language as the selected entry.
 */
class CheckInitLanguage(private val viewModel: LanguageViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The flag is read on the background dispatcher, then selection resumes in the caller's
        // context.
        val language = withContext(viewModel.schedulers.backgroundDispatcher()) {
            viewModel.userRepository.languageFlag
        }
        viewModel.selectRefine(language)
    }
}
