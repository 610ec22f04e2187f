/*
 * Builds one of four objects per id from three stored providers whose roles change with the id. Id
 * 0 builds the category filter view model, 1 the page list adapter, 2 the search view model, and
 * any other id a player repository from an API client, preferences and database. The constructor
 * fixes the id and so how get() casts each provider field, which means a field's name does not
 * describe its content for every id.
 */
package app.di.providers;

import app.data.api.ApiService;
import android.app.Application;

import com.torlerex.data.model.refine.RefineParams;
import app.common.AppRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.adapter.AdapterModule;

import app.navigation.PreferencesHolder;
import image.PageListAdapter;
import app.player2.PlayerRepository;
import repository.DocumentRepository;
import app.search.SearchViewModel;
import periodic.days.SwitchingProvider;

import com.torlerex.data.db.Database;

import kotlin.jvm.internal.Intrinsics;

public final class DependencyFactory implements Provider {
    /**
     * Holds the category provider for id 0, the image request manager for id 1, a document
     * repository factory for id 2, and the API client otherwise.
     */
    public final Provider apiClientProvider;
    public final Provider contextProvider;
    public final int id;
    public final Provider schedulerProvider;

    public DependencyFactory(Provider providerRef, Provider providerRef2, Provider providerRef3) {
        // Fixed to 3, so get() takes the default branch and builds a PlayerRepository.
        this.id = 3;
        this.apiClientProvider = providerRef;
        this.contextProvider = providerRef2;
        this.schedulerProvider = providerRef3;
    }

    @Override // app.di.Provider
    public Object get() {
        int id = this.id;
        Provider providerRef = this.apiClientProvider;
        Provider providerRef2 = this.contextProvider;
        Provider providerRef3 = this.schedulerProvider;
        switch (id) {
            case 0:
                // Needs contextProvider to be a Factory and schedulerProvider an
                // SwitchingProvider, which the four-argument constructor supplies.
                return new CategoryFilterViewModel((Application) ((Factory) providerRef2).get(), (AppRepository) ((SwitchingProvider) providerRef3).get(), (RefineParams) providerRef.get());
            case 1:
                com.bumptech.glide.RequestManager glide = (com.bumptech.glide.RequestManager) providerRef.get();
                // Expects contextProvider to be a DependencyFactory yielding a DocumentRepository,
                // as the AdapterModule constructor stores it.
                DocumentRepository documentRepository = (DocumentRepository) ((DependencyFactory) providerRef2).get();
                AppRepository appRepository = (AppRepository) ((SwitchingProvider) providerRef3).get();
                Intrinsics.checkNotNullParameter(glide, "glide");
                return new PageListAdapter(glide, documentRepository, appRepository);
            case 2:
                // apiClientProvider must be a DependencyFactory here; the four-argument
                // constructor accepts any Provider, so a wrong one fails with ClassCastException.
                return new SearchViewModel((Application) ((Factory) providerRef2).get(), (AppRepository) ((SwitchingProvider) providerRef3).get(), (DocumentRepository) ((DependencyFactory) providerRef).get());
            default:
                ApiService apiClient = (ApiService) providerRef.get();
                PreferencesHolder preferencesHolder = (PreferencesHolder) providerRef2.get();
                Database database = (Database) providerRef3.get();
                // These checks throw if any provider yielded null, before the repository is built.
                Intrinsics.checkNotNullParameter(apiClient, "apiClient");
                Intrinsics.checkNotNullParameter(preferencesHolder, "sharedPreferences");
                Intrinsics.checkNotNullParameter(database, "database");
                return new PlayerRepository(apiClient, preferencesHolder, database);
        }
    }

    /**
     * Used for ids 0 and 2, where the Factory yields the Application and the SwitchingProvider the
     * AppRepository.
     */
    public DependencyFactory(Factory valueHolder, SwitchingProvider appRepositoryProvider, Provider providerRef, int id) {
        this.id = id;
        this.contextProvider = valueHolder;
        this.schedulerProvider = appRepositoryProvider;
        this.apiClientProvider = providerRef;
    }

    public DependencyFactory(AdapterModule adapterModule, Provider providerRef, DependencyFactory dependencyFactory, SwitchingProvider appRepositoryProvider) {
        // Fixes id to 1 for the pager loader; adapterModule is not kept.
        this.id = 1;
        this.apiClientProvider = providerRef;
        this.contextProvider = dependencyFactory;
        this.schedulerProvider = appRepositoryProvider;
    }
}
