package app.di.modules;

/**
 * Module of a fragment injector; the providers only check that it is present.
 */
public final class FragmentModule {
}
