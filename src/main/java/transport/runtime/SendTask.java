/*
 * Runs on the scheduler's executor for one request: finds the backend named by the request, passes
 * the event through backend.b, and hands the result to the uploader inside a
 * PersistAndScheduleTask. The callback gets null on success or the error.
 */
package transport.runtime;

import java.util.logging.Logger;

import j2.h_2;

import m2.j_2;

import n2.m_2;

public final class SendTask implements Runnable {
   public final DefaultScheduler scheduler;
   public final h_2 callback;
   public final m2.h_2 event;
   public final j_2 request;

   public SendTask(DefaultScheduler scheduler, j_2 request, h_2 callback, m2.h_2 event) {
      this.scheduler = scheduler;
      this.request = request;
      this.callback = callback;
      this.event = event;
   }

   @Override
   public final void run() {
      j_2 request = this.request;
      String backendName = request.a;
      h_2 callback = this.callback;
      m2.h_2 event = this.event;
      DefaultScheduler scheduler = this.scheduler;
      Logger logger = DefaultScheduler.LOGGER;

      try {
         m_2 backend = scheduler.backendRegistry.get(backendName);
         // An unknown backend name is logged and reported as IllegalArgumentException, and nothing
         // is handed to the uploader.
         if(backend == null) {
            String message = "Transport backend '" + backendName + "' is not registered";
            logger.warning(message);
            callback.f(new IllegalArgumentException(message));
         } else {
            scheduler.uploader.j(new PersistAndScheduleTask(scheduler, request, backend.b(event)));
            callback.f(null);
         }
      } catch (Exception e) {
         logger.warning("Error scheduling event " + e.getMessage());
         callback.f(e);
      }
   }
}
