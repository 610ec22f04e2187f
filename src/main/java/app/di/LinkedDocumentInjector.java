/*
 * Injects a LinkedDocumentFragment under the player-details component. The constructor captures
 * the fragment, builds three uncached providers from it and the module, and combines them with
 * app-wide providers into a LinkedDocumentProvider. A SwitchingProvider wraps that provider, and
 * the constructor also caches a SearchResultsAdapter provider. inject sets a lazy glide handle, a
 * ViewModelFactory mapping LinkedDocumentViewModel and PlayerViewModel, and the adapter.
 */
package app.di;

import dagger.internal.InstanceFactory;
import periodic.days.IntentExtraProvider;
import app.ui.callbacks.ExtraSupplier;
import periodic.days.SwitchingProvider;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.modules.FragmentModule;
import app.di.providers.ActivityArgProvider;
import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;
import app.navigation.ViewModelFactory;
import app.player.details.PlayerViewModel;
import app.search.linked.ApiServiceProvider;
import app.search.linked.LinkedDocumentProvider;
import app.search.linked.LinkedDocumentViewModel;
import ui.search.document.SearchResultsAdapter;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;

public final class LinkedDocumentInjector implements AndroidInjector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final Provider<SearchResultsAdapter> linkedViewModelProvider;

    public final SwitchingProvider viewModelProvider;

    /**
     * A null fragment makes InstanceFactory.create throw; the fragment captured here, not inject's
     * argument, feeds the view model's providers.
     */
    public LinkedDocumentInjector(AppComponent component, PlayerDetailsComponent activityComponent, FragmentModule fragmentModule, LinkedDocumentFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        dagger.internal.Factory fragmentHolder = InstanceFactory.create(fragment);
        // All three read the same holder and must precede the LinkedDocumentProvider that consumes
        // them.
        IntentExtraProvider controllerTaggedProvider = new IntentExtraProvider(fragmentModule, fragmentHolder, 4);
        ActivityArgProvider searchProvider = new ActivityArgProvider(fragmentModule, fragmentHolder, 4);
        ExtraSupplier callbackProvider = new ExtraSupplier(fragmentModule, fragmentHolder, 4);
        LinkedDocumentProvider linkedDocumentProvider = new LinkedDocumentProvider(component.activityHolder, component.apiProvider3, controllerTaggedProvider, searchProvider, callbackProvider, component.gatewayProvider);
        viewModelProvider = new SwitchingProvider(fragmentModule, linkedDocumentProvider, 7);
        // Resolved on the first get in inject and cached by DoubleCheck from then on.
        linkedViewModelProvider = DoubleCheck.provider(new ApiServiceProvider(fragmentModule, component.glideProvider, 0));
    }


    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // ClassCastException follows for any other fragment type.
        LinkedDocumentFragment imageFragment = (LinkedDocumentFragment)fragment;
        imageFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // ImmutableMap.of throws NullPointerException if presenterProvider is null.
        imageFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                LinkedDocumentViewModel.class, viewModelProvider));
        imageFragment.linkedDocumentsListAdapter = linkedViewModelProvider.get();
    }
}
