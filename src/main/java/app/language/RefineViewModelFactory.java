/*
 * A Dagger Factory that builds a LanguageViewModel from three providers: the Application, the
 * AppRepository and the language settings object. get asks each provider for its value and casts
 * it to the type the constructor needs, so a provider returning another type fails with
 * ClassCastException.
 */
package app.language;

import android.app.Application;

import app.player2.ServiceFactory;

import app.common.AppRepository;

import periodic.days.SwitchingProvider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import app.player2.LanguagePreferences;

public final class RefineViewModelFactory implements Factory<Object> {
    public final InstanceFactory applicationProvider;
    public final SwitchingProvider schedulerProvider;
    public final ServiceFactory userRepositoryProvider;

    public RefineViewModelFactory(InstanceFactory providerScope, SwitchingProvider switchingProvider, ServiceFactory serviceFactory) {
        this.applicationProvider = providerScope;
        this.schedulerProvider = switchingProvider;
        this.userRepositoryProvider = serviceFactory;
    }

    @Override
    public final Object get() {
        return new LanguageViewModel((Application) this.applicationProvider.get(), (AppRepository) this.schedulerProvider.get(), (LanguagePreferences) this.userRepositoryProvider.get());
    }
}
