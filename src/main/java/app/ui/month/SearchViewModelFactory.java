/*
 * Dagger-style factory that builds a new DocumentViewModel on each get call. It reads one value
 * from each provider, casts each value to the type the constructor expects, and always passes true
 * for isLoad, so every model it returns starts loading months as soon as it is constructed.
 */
package app.ui.month;

import app.di.providers.DependencyFactory;
import app.di.providers.ServiceProvider;

import periodic.days.SwitchingProvider;

import app.common.AppRepository;

import repository.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import android.app.Application;

import com.torlerex.data.model.search.Record;

public final class SearchViewModelFactory implements Factory {

    public final InstanceFactory app;

    public final SwitchingProvider schedulerProvider;

    public final DependencyFactory repository;

    public final Provider<Record> recordProvider;

    public final Provider<String> year;

    public final ServiceProvider preferences;

    /**
     * The record and year providers come in as raw types, so their value types are checked only by
     * the casts in get.
     */
    public SearchViewModelFactory(InstanceFactory app,
                                  SwitchingProvider schedulerProvider, DependencyFactory repository,
                                  Provider recordProvider, Provider year, ServiceProvider preferences) {

        this.app = app;
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
        this.recordProvider = recordProvider;
        this.year = year;
        this.preferences = preferences;
    }

    @Override
    public Object get() {
        // app must hold an Application.
        Application application = (Application) app.get();
        // A provider that yields a value of another type throws ClassCastException here, before
        // any view model is built.
        AppRepository repository2 = (AppRepository) schedulerProvider.get();
        DocumentRepository repository3 = (DocumentRepository) repository.get();
        Record record = (Record) recordProvider.get();
        String vararg = (String) year.get();
        // A constant, so the constructor always launches the month fetch.
        boolean isLoadOnCreate = true;
        // Called before construction; its value is not passed to the view model.
        preferences.get();
        return new DocumentViewModel(application, repository2, repository3, record, vararg, isLoadOnCreate);
    }
}
