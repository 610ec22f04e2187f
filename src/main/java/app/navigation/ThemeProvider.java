/*
 * Supplies the coroutine dispatchers that AppRepository asks for: the IO dispatcher for background
 * work and the main-thread dispatcher for main work.
 */
package app.navigation;

import app.common.AppRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ThemeProvider implements AppRepository {
    @Override
    public final CoroutineDispatcher backgroundDispatcher() {
        return Dispatchers.getIO();
    }

    @Override
    public final MainCoroutineDispatcher mainDispatcher() {
        // Touches the holder class before the main dispatcher is read
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        return Dispatchers.getMain();
    }
}
