/*
 * Accepts send requests and runs each one on its executor as a SendTask, which reads the backend
 * registry, uploader, event store and job scheduler held here.
 */
package transport.runtime;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import m2.h_2;
import m2.j_2;
import m2.v_2;

import s2.m_2;

public final class DefaultScheduler implements Scheduler {
   public static final Logger LOGGER = Logger.getLogger(v_2.class.getName());
   public final n2.e_2 backendRegistry;
   public final Executor executor;
   public final t2.d_2 eventStore;
   public final m_2 jobScheduler;
   public final u2.b_2 uploader;

   public DefaultScheduler(Executor executor, n2.e_2 backendRegistry, m_2 jobScheduler, t2.d_2 eventStore, u2.b_2 uploader) {
      this.executor = executor;
      this.backendRegistry = backendRegistry;
      this.jobScheduler = jobScheduler;
      this.eventStore = eventStore;
      this.uploader = uploader;
   }

   @Override
   public final void schedule(j_2 request, h_2 event, j2.h_2 callback) {
      // Returns at once; the lookup, any error and the callback all happen later, on whatever
      // thread the executor uses.
      this.executor.execute(new SendTask(this, request, callback, event));
   }
}
