package app.common

/** Gives the current search text, trimmed. */
interface QueryProvider {
    /**
     * A val in an interface, so an implementer may compute it on each read.
     */
    val query: String
}
