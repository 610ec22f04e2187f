package app.ui.callbacks;

import app.core.AppRepository;

import F5.b_2;
import F5.c_2;

import periodic.days.SwitchingProvider;

import app.di.providers.DependencyFactory;

import android.app.Application;

import app.data.DocumentRepository;

/**
 * Builds a new NavViewModel on every get(). It reads each dependency from its provider at that
 * moment.
 */
public final class DocumentViewModelFactory implements b_2 {
    public final c_2 appProvider;
    public final SwitchingProvider schedulerProvider;
    public final DependencyFactory repositoryProvider;
    public final H5.a_2<String> documentIdProvider;

    public DocumentViewModelFactory(c_2 appProvider, SwitchingProvider schedulerProvider, DependencyFactory repositoryProvider, H5.a_2 documentIdProvider) {
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.documentIdProvider = documentIdProvider;
    }

    @Override
    public final Object get() {
        Application application = (Application) this.appProvider.a;
        AppRepository appRepository = (AppRepository) this.schedulerProvider.get();
        Object documentRepository = this.repositoryProvider.get();
        final DocumentRepository repo = (DocumentRepository) documentRepository;
        // The id may be null. NavViewModel then skips the details navigation.
        final String id = this.documentIdProvider.get();
        return new NavViewModel(application, appRepository, repo, id);
    }
}
