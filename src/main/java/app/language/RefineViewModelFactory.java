package app.language;

import android.app.Application;

import app.player2.ServiceFactory;

import core.AppRepository;

import periodic.days.SwitchingProvider;

import inject.Provider;
import inject.ProviderScope;

import repository.LanguageStore;

/**
 * Each get() builds a new LanguageViewModel and fetches the scheduler and user repository from
 * their providers every time.
 */
public final class RefineViewModelFactory implements Provider {
    public final ProviderScope applicationProvider;
    public final SwitchingProvider schedulerProvider;
    public final ServiceFactory userRepositoryProvider;

    public RefineViewModelFactory(ProviderScope providerScope, SwitchingProvider switchingProvider, ServiceFactory serviceFactory) {
        this.applicationProvider = providerScope;
        this.schedulerProvider = switchingProvider;
        this.userRepositoryProvider = serviceFactory;
    }

    @Override
    public final Object get() {
        // applicationProvider.instance must hold an Application, or the cast fails.
        return new LanguageViewModel((Application) this.applicationProvider.instance, (AppRepository) this.schedulerProvider.get(), (LanguageStore) this.userRepositoryProvider.get());
    }
}
