package app.di.view;

/**
 * Module of a fragment's views; the providers only check that it is present.
 */
public final class ViewModule {
}
