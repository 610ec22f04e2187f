package app.theme;

/**
 * Module of the coroutine dispatchers (the scheduler); the providers only check that it is present.
 */
public final class ThemeModule {
}
