package contract

/** Re-runs the load that failed. */
interface ActionHandler {
    fun retry()
}
