/*
 * Builds threads that all carry the configured name and daemon flag. Daemon threads do not keep
 * the JVM alive once only daemon threads remain running.
 */
package app.main;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
   public final boolean daemon;
   public final String threadName;

   public DaemonThreadFactory(String threadName, boolean daemon) {
      this.threadName = threadName;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      String name = this.threadName;
      Thread thread = new Thread(runnable, name);
      thread.setDaemon(this.daemon);
      return thread;
   }
}
