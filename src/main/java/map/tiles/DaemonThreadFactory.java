package map.tiles;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Created threads are daemons, so they never keep the JVM from exiting on their own.
 */
public final class DaemonThreadFactory implements ThreadFactory {
   public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable);
      thread.setDaemon(true);
      Process.setThreadPriority(10);
      return thread;
   }
}
