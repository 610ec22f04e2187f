/*
 * Builds a new DefaultScheduler on each get call from the values its providers return at that
 * moment.
 */
package transport.runtime;

import java.util.concurrent.Executor;

import H5.Provider;

import o2.Factory;

import s2.m_2;

public final class DefaultScheduler_Factory implements Factory {
   public final Provider<n2.e_2> backendRegistryProvider;
   /**
    * Its get result is cast to m_2 and passed as the job scheduler argument.
    */
   public final SchedulerModuleFactory clockProvider;
   public final Provider<t2.d_2> eventStoreProvider;
   public final Provider<Executor> executorProvider;
   public final Provider<u2.b_2> uploaderProvider;

   public DefaultScheduler_Factory(Provider executorProvider, Provider backendRegistryProvider, SchedulerModuleFactory clockProvider, Provider eventStoreProvider, Provider uploaderProvider) {
      this.executorProvider = executorProvider;
      this.backendRegistryProvider = backendRegistryProvider;
      this.clockProvider = clockProvider;
      this.eventStoreProvider = eventStoreProvider;
      this.uploaderProvider = uploaderProvider;
   }

   @Override
   public final Object get() {
      // Argument order must match the DefaultScheduler constructor: executor, backend registry,
      // job scheduler, event store, uploader; a mismatched cast throws ClassCastException here.
      return new DefaultScheduler(this.executorProvider.get(), this.backendRegistryProvider.get(), (m_2)this.clockProvider.get(), this.eventStoreProvider.get(), this.uploaderProvider.get());
   }
}
