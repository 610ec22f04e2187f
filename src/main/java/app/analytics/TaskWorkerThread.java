/*
 * Drains tasks from a blocking queue on a named thread belonging to a TaskQueue, which caps
 * running threads with a semaphore and records each thread as its worker or network thread. The
 * thread first acquires a permit, retrying after each interruption, then runs tasks until the
 * queue is still empty after an idle wait of up to 30 seconds. On exit it releases the permit once
 * and clears its slot in the TaskQueue.
 */
package app.analytics;

import android.os.Process;

import checks.Checks;
import strings.Strings;

import java.util.AbstractQueue;
import java.util.concurrent.BlockingQueue;

public final class TaskWorkerThread extends Thread {
    public final AbstractQueue queue;
    /**
     * Makes finish idempotent; the empty-queue path and run's finally block both call it, and the
     * permit must be released only once.
     */
    public boolean exited = false;
    public final TaskQueue taskQueue;
    public final Object lock;

    public TaskWorkerThread(TaskQueue taskQueue, String name, BlockingQueue blockingQueue) {
        super();
        this.taskQueue = taskQueue;
        Checks.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.queue = (AbstractQueue) blockingQueue;
        setName(name);
    }

    /**
     * Wakes the run loop from its idle wait so a newly queued task is polled before the 30-second
     * timeout.
     */
    public final void wakeUp() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    public final void onInterrupted(InterruptedException interruptedException) {
        Logger logger = this.taskQueue.getLogger();
        String message = Strings.concat(getName(), " was interrupted");
        logger.warning.logValue(interruptedException, message);
    }

    public final void finish() {
        synchronized (this.taskQueue.threadLock) {
            if (!this.exited) {
                // Releasing the permit and notifying threadLock let another scheduler thread start
                // or a waiter proceed.
                this.taskQueue.threadPermits.release();
                this.taskQueue.threadLock.notifyAll();
                if (this == this.taskQueue.workerThread) {
                    this.taskQueue.workerThread = null;
                } else if (this == this.taskQueue.networkThread) {
                    this.taskQueue.networkThread = null;
                } else {
                    this.taskQueue.getLogger().error.log("Current scheduler thread is neither worker nor network");
                }
                this.exited = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        while (!acquired) {
            try {
                this.taskQueue.threadPermits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                onInterrupted(e);
            }
        }
        try {
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                QueuedTask queuedTask = (QueuedTask) this.queue.poll();
                if (queuedTask == null) {
                    synchronized (this.lock) {
                        // Peeks again under the lock, so a task that arrived after the failed poll
                        // is run at once instead of waited on.
                        if (this.queue.peek() == null) {
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                onInterrupted(e2);
                            }
                        }
                    }
                    // Emptiness is checked again under the TaskQueue's thread lock; the thread
                    // retires only if no task arrived during the wait, otherwise it loops and
                    // polls.
                    synchronized (this.taskQueue.threadLock) {
                        if (this.queue.peek() == null) {
                            finish();
                            return;
                        }
                    }
                } else {
                    // Tasks flagged keepPriority run at the priority the thread had at start,
                    // others at priority 10; it is set before every task because the previous task
                    // may have changed it.
                    Process.setThreadPriority(queuedTask.keepPriority ? threadPriority : 10);
                    queuedTask.run();
                }
            }
        } finally {
            finish();
        }
    }
}
