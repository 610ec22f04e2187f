package app.modules;

/**
 * Module of a list screen; the providers only check that it is present.
 */
public final class BaseModule {
}
