/*
 * Builds a new CguViewModel on each get, reading both providers at that moment; the providers are
 * raw and cast in get, so one of the wrong type fails with ClassCastException only when a view
 * model is requested.
 */
package app.cgu;

import android.app.Application;

import app.common.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the terms-of-use screen's view model from the Application and the scheduler.
 */
public final class CguViewModelFactory implements Factory<CguViewModel> {
    public final Provider applicationHolder;
    public final Provider schedulerProvider;

    public CguViewModelFactory(Provider applicationHolder, Provider schedulerProvider) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public CguViewModel get() {
        return new CguViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get());
    }
}
