package app.di.providers;

import android.app.Application;

import app.api.ApiClient;
import app.category.RefineParams;
import app.common.AppRepository;
import app.di.InstanceProvider;
import app.di.ValueHolder;
import app.factory.AdapterFactory;
import app.inject.ProviderRef;
import app.navigation.PreferencesHolder;
import app.pager.PagerItemsLoader;
import app.player2.PlayerRepository;
import app.repository.DocumentRepository;
import app.search.SearchViewModel;
import app.util.AppRepositoryProvider;

import com.torlerex.data.db.Database;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds objects from three provider refs; id picks the product and how each ref is cast.
 */
public final class DependencyFactory implements InstanceProvider {
    public final ProviderRef apiClientProvider;
    public final ProviderRef contextProvider;
    public final int id;
    public final ProviderRef schedulerProvider;

    /**
     * Fixes id to 3, which reaches the default case and builds a PlayerRepository from api client,
     * preferences and database refs.
     */
    public DependencyFactory(ProviderRef providerRef, ProviderRef providerRef2, ProviderRef providerRef3) {
        this.id = 3;
        this.apiClientProvider = providerRef;
        this.contextProvider = providerRef2;
        this.schedulerProvider = providerRef3;
    }

    @Override // app.di.InstanceProvider
    public Object get() {
        int id = this.id;
        ProviderRef providerRef = this.apiClientProvider;
        ProviderRef providerRef2 = this.contextProvider;
        ProviderRef providerRef3 = this.schedulerProvider;
        switch (id) {
            case 0:
                // Needs contextProvider to be a ValueHolder and schedulerProvider an
                // AppRepositoryProvider, which the four-argument constructor supplies.
                return new CategoryFilterViewModel((Application) ((ValueHolder) providerRef2).value, (AppRepository) ((AppRepositoryProvider) providerRef3).get(), (RefineParams) providerRef.get());
            case 1:
                com.bumptech.glide.l_2 glide = (com.bumptech.glide.l_2) providerRef.get();
                // contextProvider must be another DependencyFactory whose get returns a
                // DocumentRepository.
                DocumentRepository documentRepository = (DocumentRepository) ((DependencyFactory) providerRef2).get();
                AppRepository appRepository = (AppRepository) ((AppRepositoryProvider) providerRef3).get();
                Intrinsics.checkNotNullParameter(glide, "glide");
                return new PagerItemsLoader(glide, documentRepository, appRepository);
            case 2:
                return new SearchViewModel((Application) ((ValueHolder) providerRef2).value, (AppRepository) ((AppRepositoryProvider) providerRef3).get(), (DocumentRepository) ((DependencyFactory) providerRef).get());
            default:
                ApiClient apiClient = (ApiClient) providerRef.get();
                PreferencesHolder preferencesHolder = (PreferencesHolder) providerRef2.get();
                Database database = (Database) providerRef3.get();
                Intrinsics.checkNotNullParameter(apiClient, "apiClient");
                Intrinsics.checkNotNullParameter(preferencesHolder, "sharedPreferences");
                Intrinsics.checkNotNullParameter(database, "database");
                return new PlayerRepository(apiClient, preferencesHolder, database);
        }
    }

    /**
     * Stores the refs in different fields than the other constructors; ids 0 and 2 rely on this
     * mapping.
     */
    public DependencyFactory(ValueHolder valueHolder, AppRepositoryProvider appRepositoryProvider, ProviderRef providerRef, int id) {
        this.id = id;
        this.contextProvider = valueHolder;
        this.schedulerProvider = appRepositoryProvider;
        this.apiClientProvider = providerRef;
    }

    public DependencyFactory(AdapterFactory adapterFactory, ProviderRef providerRef, DependencyFactory dependencyFactory, AppRepositoryProvider appRepositoryProvider) {
        // Fixes id to 1 for the pager loader; adapterFactory is not kept.
        this.id = 1;
        this.apiClientProvider = providerRef;
        this.contextProvider = dependencyFactory;
        this.schedulerProvider = appRepositoryProvider;
    }
}
