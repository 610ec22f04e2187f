/*
 * Creates a new InfoViewModel on every get from the current Application and scheduler; the stored
 * id is not read by get.
 */
package app.other;

import android.app.Application;

import app.common.AppRepository;

import app.info.InfoViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the "More" tab's view model from the Application and the scheduler.
 */
public final class OtherModule implements Factory<InfoViewModel> {
    public final Provider applicationHolder;
    public final Provider schedulerProvider;
    public final int id;

    public OtherModule(Provider applicationHolder, Provider schedulerProvider, int id) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.id = id;
    }

    @Override
    public InfoViewModel get() {
        // The raw providers are cast here, so a provider of the wrong type fails only when a view
        // model is requested.
        return new InfoViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get());
    }
}
