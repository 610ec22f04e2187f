/*
 * Builds a new s2.d_2 from the Android context in the wrapped object's b field, the provider's
 * current value and a configuration that SchedulerConfigFactory builds afresh, so an
 * IllegalStateException from that factory surfaces from get.
 */
package transport.runtime;

import android.content.Context;

import H5.Provider;

import o2.Factory;
import o2.c_2;

public final class SchedulerModuleFactory implements Factory {
   public final Provider<t2.d_2> clockProvider;
   public final SchedulerConfigFactory configFactory;
   public final c_2 context;

   public SchedulerModuleFactory(c_2 context, Provider clockProvider, SchedulerConfigFactory configFactory) {
      this.context = context;
      this.clockProvider = clockProvider;
      this.configFactory = configFactory;
   }

   @Override
   public final Object get() {
      return new s2.d_2((Context)this.context.b, this.clockProvider.get(), (s2.e_2)this.configFactory.get());
   }
}
