/*
 * Base for components that register with a shared ServiceContext. Construction raises its
 * component count, and a successful initialize() raises its initialized count.
 */
package app.analytics;

public abstract class Initializable extends ServiceComponent {

    public boolean initialized;

    public Initializable(ServiceContext serviceContext) {
        super(serviceContext);
        ((ServiceContext) context).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * A second call throws. When canInitialize() returns true, the component stays uninitialized
     * and checkInitialized() keeps throwing.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!canInitialize()) {
            ((ServiceContext) context).initializedComponentCount.incrementAndGet();
            this.initialized = true;
        }
    }

    // Returning false lets initialize() mark the component as ready.
    public abstract boolean canInitialize();
}
