/*
 * Each get() reads both holders and builds a new SplashViewModel; nothing is cached.
 */
package app.ui.splash;

import android.app.Application;

import app.common.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import splash.SplashViewModel;

/**
 * Builds the splash screen's view model from the Application and the scheduler.
 */
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    /**
     * Dagger's Factory is itself a Provider, so get() can be called on it.
     */
    public final Factory applicationHolder;
    public final Provider schedulerProvider;
    public final int id;

    public SplashViewModelFactory(Factory applicationHolder, Provider schedulerProvider, int id) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.id = id;
    }

    @Override
    public SplashViewModel get() {
        // The holders are raw, so a value that is not an Application or an AppRepository throws
        // ClassCastException here.
        return new SplashViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get());
    }
}
