/*
 * Injects a SearchFragment whose second view-model entry comes from a PlayerDetailsComponent. The
 * constructor builds a SearchViewModel provider from three AppComponent providers, and two
 * memoized adapter providers: one for search results, which also takes glideProvider, and one for
 * search history. inject sets the image-loading lazy, a two-entry view-model factory and both
 * adapters.
 */
package app.di;

import app.player.details.PlayerViewModel;
import app.ui.callbacks.ProviderFactory;
import app.di.providers.DependencyFactory;
import app.di.providers.FeatureProvider;
import app.modules.BaseModule;
import app.navigation.ViewModelFactory;
import app.player.DatabaseBuilder;
import app.search.SearchViewModel;
import app.search.historic.SearchHistoricAdapter;
import ui.search.document.SearchResultsAdapter;
import com.torlerex.ui.home.search.SearchFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SearchFragmentInjector implements AndroidInjector<SearchFragment> {

    public final AppComponent appComponent;
    public final PlayerDetailsComponent playerDetailsComponent;
    public final FeatureProvider viewModelProvider;
    public final Provider<SearchResultsAdapter> keywordAdapterProvider;
    public final Provider<SearchHistoricAdapter> historicAdapterProvider;

    public SearchFragmentInjector(AppComponent appComponent, PlayerDetailsComponent playerDetailsComponent, BaseModule module) {
        this.appComponent = appComponent;
        this.playerDetailsComponent = playerDetailsComponent;

        // Not wrapped in DoubleCheck, so view models are not cached at this level.
        viewModelProvider = new FeatureProvider(
                module,
                new DependencyFactory(
                        appComponent.activityHolder,
                        appComponent.apiProvider3,
                        appComponent.gatewayProvider,
                        2
                ), 6
        );

        // Memoized together with historicAdapterProvider, so each inject on this injector hands
        // out the same two adapter objects.
        keywordAdapterProvider = DoubleCheck.provider(new DatabaseBuilder(module, appComponent.glideProvider, 1));

        historicAdapterProvider = DoubleCheck.provider(new ProviderFactory(0x06, module));
    }

    @Override
    public void inject(SearchFragment instance) {
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // The PlayerViewModel key is the app.player.details class, mapped to the details
        // component's shared presenterProvider. SearchViewModel maps to the local provider.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, playerDetailsComponent.presenterProvider,
                SearchViewModel.class, viewModelProvider)
        );
        // The adapters are fetched eagerly, unlike the lazy requestManagers.
        instance.documentsListAdapter = keywordAdapterProvider.get();
        instance.historicAdapter = historicAdapterProvider.get();
    }
}
