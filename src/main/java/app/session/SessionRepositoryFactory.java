/*
 * Each call to get() builds a new SessionRepository from whatever the preferences provider returns
 * at that moment.
 */
package app.session;

import android.content.Context;

import app.data.api.SessionRepository;
import app.di.modules.HttpModule;
import app.navigation.PreferencesHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the catalogue session from the app's preferences.
 */
public final class SessionRepositoryFactory implements Factory<SessionRepository> {
    public final HttpModule module;
    public final Provider<PreferencesHolder> preferenceProvider;
    public final Provider<Context> contextProvider;

    public SessionRepositoryFactory(HttpModule module, Provider<PreferencesHolder> preferenceProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.preferenceProvider = preferenceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SessionRepository get() {
        // Throws NullPointerException if the module is null; the returned class is not used, so
        // the call serves only as that check.
        module.getClass();
        return new SessionRepository(preferenceProvider.get());
    }
}
