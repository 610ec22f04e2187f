package app.di.modules;

/**
 * Module of the preferences and the database; the providers only check that it is present.
 */
public final class StorageModule {
}
