package app.core;

/**
 * Module of the application context; the providers only check that it is present.
 */
public final class AppModule {
}
