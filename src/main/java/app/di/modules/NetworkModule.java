package app.di.modules;

/**
 * Module of the Retrofit client and the API service; the providers only check that it is present.
 */
public final class NetworkModule {
}
