/*
 * When run, it queues a new task that points back at this one, keeping the owner and the start and
 * end times for that task to use.
 */
package app.analytics;

public final class DeferredEventTask implements Runnable {
    public final long startTime;
    public final long endTime;
    public final ScheduleTask owner;

    public DeferredEventTask(ScheduleTask owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        TaskQueue queue = this.owner.component.getTaskQueue();
        QueuedTask task = new QueuedTask(2);
        task.target = this;
        queue.enqueue(task);
    }
}
