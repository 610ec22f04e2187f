/*
 * Contract for taking a request, an event and a completion callback.
 */
package transport.runtime;

import m2.h_2;
import m2.j_2;

public interface Scheduler {
   void schedule(j_2 request, h_2 event, j2.h_2 callback);
}
