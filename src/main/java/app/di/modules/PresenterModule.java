package app.di.modules;

/**
 * Module of an activity's presenters; the providers only check that it is present.
 */
public final class PresenterModule {
}
