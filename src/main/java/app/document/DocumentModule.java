package app.document;

/**
 * Module of a document screen; the providers only check that it is present.
 */
public final class DocumentModule {
}
