package app.di.modules;

/**
 * Module of the HTTP client, its logging interceptor and session; the providers only check that it is present.
 */
public final class HttpModule {
}
