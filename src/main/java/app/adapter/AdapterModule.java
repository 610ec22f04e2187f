package app.adapter;

/**
 * Module of the adapter bindings; the providers only check that it is present.
 */
public final class AdapterModule {
}
