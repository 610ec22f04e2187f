/*
 * Builds a fresh scheduling configuration on each get call: a new clock and a map from each
 * priority to two long values and a set of flags.
 */
package transport.runtime;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import o2.Factory;

public final class SchedulerConfigFactory implements Factory {
   @Override
   public final Object get() {
      e6.b_2 clock = new e6.b_2();
      HashMap configs = new HashMap();
      j2.d_2 priority = j2.d_2.DEFAULT;
      Set flags = Collections.emptySet();
      if(flags != null) {
         // DEFAULT gets 30000 and 86400000 with no flags; HIGHEST gets 1000 and 86400000.
         configs.put(priority, new s2.c_2(30000L, 86400000L, flags));
         priority = j2.d_2.HIGHEST;
         flags = Collections.emptySet();
         if(flags != null) {
            configs.put(priority, new s2.c_2(1000L, 86400000L, flags));
            priority = j2.d_2.VERY_LOW;
            flags = Collections.emptySet();
            if(flags != null) {
               // VERY_LOW is the only priority with a flag, DEVICE_IDLE, held in an unmodifiable
               // set.
               s2.e_2.b_2[] idleFlags = new s2.e_2.b_2[]{s2.e_2.b_2.DEVICE_IDLE};
               Set veryLowFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlags)));
               if(veryLowFlags != null) {
                  configs.put(priority, new s2.c_2(86400000L, 86400000L, veryLowFlags));
                  // Guards against a priority added to j2.d_2 without an entry here: if there are
                  // more than these three constants, get throws IllegalStateException.
                  if(configs.keySet().size() < j2.d_2.values().length) {
                     throw new IllegalStateException("Not all priorities have been configured");
                  } else {
                     new HashMap();
                     return new s2.b_2(clock, configs);
                  }
               } else {
                  throw new NullPointerException("Null flags");
               }
            } else {
               throw new NullPointerException("Null flags");
            }
         } else {
            throw new NullPointerException("Null flags");
         }
      } else {
         throw new NullPointerException("Null flags");
      }
   }
}
