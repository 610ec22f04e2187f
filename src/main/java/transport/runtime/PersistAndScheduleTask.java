/*
 * Unit of work that SendTask gives to the uploader: it stores the converted event with its
 * request, calls the job scheduler for that request with 1, and returns null.
 */
package transport.runtime;

import m2.j_2;
import m2.n_2;

public final class PersistAndScheduleTask implements u2.b_2.a_2 {
   public final DefaultScheduler scheduler;
   public final n_2 event;
   public final j_2 request;

   public PersistAndScheduleTask(DefaultScheduler scheduler, j_2 request, n_2 event) {
      this.scheduler = scheduler;
      this.request = request;
      this.event = event;
   }

   @Override
   public final Object execute() {
      DefaultScheduler scheduler = this.scheduler;
      scheduler.eventStore.P(this.request, this.event);
      scheduler.jobScheduler.a(this.request, 1);
      return null;
   }
}
