package app.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Supplies the dispatchers for background and main-thread work (app.navigation.ThemeProvider).
 */
interface AppRepository {
    fun backgroundDispatcher(): CoroutineDispatcher

    /**
     * Typed as MainCoroutineDispatcher, so callers can reach its immediate form.
     */
    fun mainDispatcher(): MainCoroutineDispatcher
}
