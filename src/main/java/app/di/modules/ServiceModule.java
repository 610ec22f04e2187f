package app.di.modules;

/**
 * Module of the application services; the providers only check that it is present.
 */
public final class ServiceModule {
}
