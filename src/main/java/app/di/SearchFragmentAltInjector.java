/*
 * Injects a SearchFragment hosted under HomeActivityInjector. The constructor builds a
 * SearchViewModel provider from three AppComponent providers, and two memoized adapter providers:
 * a results adapter that also takes glideProvider, and a history adapter. inject sets the
 * image-loading lazy and a view-model factory. That factory maps NavViewModel to the home
 * injector's shared provider and SearchViewModel to the local one. inject then sets the two
 * adapters.
 */
package app.di;

import app.ui.callbacks.ProviderFactory;
import app.di.providers.DependencyFactory;
import app.di.providers.FeatureProvider;
import app.modules.BaseModule;
import app.navigation.ViewModelFactory;
import app.player.DatabaseBuilder;
import app.search.SearchViewModel;
import app.search.historic.SearchHistoricAdapter;
import ui.search.document.SearchResultsAdapter;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.search.SearchFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SearchFragmentAltInjector implements AndroidInjector<SearchFragment> {

    public final AppComponent appComponent;
    public final HomeActivityInjector homeActivityInjector;
    public final FeatureProvider viewModelProvider;
    public final Provider<SearchResultsAdapter> keywordAdapterProvider;
    public final Provider<SearchHistoricAdapter> historicAdapterProvider;

    public SearchFragmentAltInjector(AppComponent appComponent, HomeActivityInjector homeActivityInjector, BaseModule module) {
        this.appComponent = appComponent;
        this.homeActivityInjector = homeActivityInjector;

        // Not wrapped in DoubleCheck, unlike the two adapter providers below.
        viewModelProvider = new FeatureProvider(
                module,
                new DependencyFactory(
                        appComponent.activityHolder,
                        appComponent.apiProvider3,
                        appComponent.gatewayProvider,
                        2
                ), 6
        );

        // Memoized, so a repeated inject hands the fragment the same results adapter.
        keywordAdapterProvider = DoubleCheck.provider(new DatabaseBuilder(module, appComponent.glideProvider, 1));

        historicAdapterProvider = DoubleCheck.provider(new ProviderFactory(0x06, module));
    }

    @Override
    public void inject(SearchFragment instance) {
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // The NavViewModel provider belongs to the home injector, so this fragment and the
        // activity draw on the same provider object.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, homeActivityInjector.searchInjectorProvider,
                SearchViewModel.class, viewModelProvider)
        );
        // Both adapters are resolved eagerly, while requestManagers stays lazy until first read.
        instance.documentsListAdapter = keywordAdapterProvider.get();
        instance.historicAdapter = historicAdapterProvider.get();
    }
}
