package app.initializer

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Updates the held value while initialization is still running.
 *
 * The new value is written through the updater only when it differs
 * from the current one.
 */
class InitializerDataUpdate<T>(
    private val mutex: Mutex,
    private val initializer: InitializerState,
    private val holder: ValueHolder<T>,
    private val updater: FileLoader<T>
) : DataUpdater<T> {
    override suspend fun updateData(block: suspend (t: T) -> T): T {
        mutex.withLock {
            // Once initialization completes, updates through this path are refused with
            // IllegalStateException.
            if (initializer.isInitialized) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            } else {
                val result = block(holder.getValue())
                // The comparison uses equals, so an equal but distinct result skips both the write
                // and the holder update.
                if (result != holder.getValue()) {
                    // Loading before setValue keeps the holder unchanged if the write throws.
                    updater.load(result)
                    holder.setValue(result)
                }
                return holder.getValue()
            }
        }
    }
}
