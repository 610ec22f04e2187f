/*
 * Creates a new LetterViewModel on every get from the current Application and scheduler; the id
 * passed to the constructor is stored, but get does not read it.
 */
package app.letter;

import android.app.Application;

import app.common.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the charter letter screen's view model from the Application and the scheduler.
 */
public final class LetterProvider implements Factory<LetterViewModel> {
    public final Provider applicationHolder;
    public final Provider schedulerProvider;
    public final int id;

    public LetterProvider(Provider applicationHolder, Provider schedulerProvider, int id) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.id = id;
    }

    @Override
    public LetterViewModel get() {
        // The providers are raw, so these casts fix their types: a wrong type fails here, not at
        // construction.
        return new LetterViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get());
    }
}
