/*
 * Base for components counted by their ServiceContext; constructing one raises componentCount.
 * initialize may run once. It marks the task and bumps initializedComponentCount only when
 * onInitialize returns false.
 */
package app.analytics;

public abstract class InitializableTask extends core.BaseComponent {
    public boolean initialized;

    public InitializableTask(ServiceContext serviceContext) {
        super(serviceContext);
        ((ServiceContext) owner).componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When onInitialize returns true, the flag stays false, so checkInitialized keeps throwing
        // and initialize may be called again.
        if (!onInitialize()) {
            ((ServiceContext) owner).initializedComponentCount.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
