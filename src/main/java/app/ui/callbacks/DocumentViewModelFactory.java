/*
 * Builds a new NavViewModel on each get() call from four injected providers: the application, an
 * AppRepository, a DocumentRepository and an optional document id. Each provider is read once per
 * call, and its result is cast to the type the NavViewModel constructor takes. A provider that
 * yields another type therefore fails with ClassCastException.
 */
package app.ui.callbacks;

import app.common.AppRepository;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import periodic.days.SwitchingProvider;

import app.di.providers.DependencyFactory;

import android.app.Application;

import repository.DocumentRepository;

public final class DocumentViewModelFactory implements Factory<Object> {
    public final InstanceFactory appProvider;
    public final SwitchingProvider schedulerProvider;
    public final DependencyFactory repositoryProvider;
    public final javax.inject.Provider<String> documentIdProvider;

    public DocumentViewModelFactory(InstanceFactory appProvider, SwitchingProvider schedulerProvider, DependencyFactory repositoryProvider, javax.inject.Provider<String> documentIdProvider) {
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.documentIdProvider = documentIdProvider;
    }

    @Override
    public final Object get() {
        Application application = (Application) this.appProvider.get();
        AppRepository appRepository = (AppRepository) this.schedulerProvider.get();
        Object documentRepository = this.repositoryProvider.get();
        final DocumentRepository repo = (DocumentRepository) documentRepository;
        // The id may be null, and NavViewModel then starts without sending its opening details
        // navigation.
        final String id = this.documentIdProvider.get();
        return new NavViewModel(application, appRepository, repo, id);
    }
}
