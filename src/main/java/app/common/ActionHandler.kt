package app.common

/**
 * Receives the retry click of a list footer or an error view.
 */
interface ActionHandler {
    /**
     * Takes no argument, so the handler must know itself what failed.
     */
    fun retry()
}
