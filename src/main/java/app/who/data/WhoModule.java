/*
 * Every get() reads both providers and constructs a fresh WhoViewModel.
 */
package app.who.data;

import android.app.Application;

import app.common.AppRepository;

import app.who.WhoViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the about screen's view model from the Application and the scheduler.
 */
public final class WhoModule implements Factory<WhoViewModel> {
    public final Provider applicationHolder;
    public final Provider schedulerProvider;
    public final int id;

    public WhoModule(Provider applicationHolder, Provider schedulerProvider, int id) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.id = id;
    }

    @Override
    public WhoViewModel get() {
        // The providers are raw, so a value that is not an Application or an AppRepository throws
        // ClassCastException here, when get() is called.
        return new WhoViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get());
    }
}
