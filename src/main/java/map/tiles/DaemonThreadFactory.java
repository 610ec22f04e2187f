/*
 * Creates daemon threads, which never keep the process alive, and each one sets its own priority
 * to 10 before running its task.
 */
package map.tiles;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
   public Thread newThread(final Runnable runnable) {
      Thread thread = new Thread(new Runnable() {
         public void run() {
            Process.setThreadPriority(10);
            runnable.run();
         }
      });
      thread.setDaemon(true);
      return thread;
   }
}
