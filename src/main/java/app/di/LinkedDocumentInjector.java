package app.di;

import app.di.bindings.IndexedProvider;
import app.di.bindings.TaggedProvider;
import app.di.inject.Injector;
import app.di.internal.InstanceHolder;
import app.di.internal.Providers;
import app.di.modules.FragmentModule;
import app.di.providers.ActivityArgProvider;
import app.di.viewmodel.ViewModelMap;
import app.inject.Provider;
import app.navigation.ViewModelFactory;
import app.player.details.PlayerViewModel;
import app.search.linked.ApiServiceProvider;
import app.search.linked.LinkedDocumentProvider;
import app.search.linked.LinkedDocumentViewModel;
import app.search.linked.LinkedDocumentsListAdapter;
import app.ui.callbacks.CallbackFactory;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;

/**
 * Builds the linked-documents graph for one captured fragment under a PlayerDetailsComponent
 * parent.
 */
public final class LinkedDocumentInjector implements Injector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final Provider<LinkedDocumentsListAdapter> linkedViewModelProvider;

    public final IndexedProvider viewModelProvider;

    public LinkedDocumentInjector(AppComponent component, PlayerDetailsComponent activityComponent, FragmentModule fragmentModule, LinkedDocumentFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        // The tagged, argument and callback providers all read from this captured fragment, so
        // this injector serves only it.
        InstanceHolder fragmentHolder = InstanceHolder.of(fragment);
        TaggedProvider controllerTaggedProvider = new TaggedProvider(fragmentModule, fragmentHolder, 4);
        ActivityArgProvider searchProvider = new ActivityArgProvider(fragmentModule, fragmentHolder, 4);
        CallbackFactory callbackProvider = new CallbackFactory(fragmentModule, fragmentHolder, 4);
        // The view model source combines the fragment-derived providers with API and gateway
        // access; none are evaluated until the view model is requested.
        LinkedDocumentProvider linkedDocumentProvider = new LinkedDocumentProvider(component.activityHolder, component.apiProvider3, controllerTaggedProvider, searchProvider, callbackProvider, component.gatewayProvider);
        viewModelProvider = new IndexedProvider(fragmentModule, linkedDocumentProvider, 7);
        // Memoized, so the list adapter is created once and shared across injections into this
        // fragment.
        linkedViewModelProvider = Providers.memoize(new ApiServiceProvider(fragmentModule, component.glideProvider, 0));
    }


    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        LinkedDocumentFragment imageFragment = (LinkedDocumentFragment)fragment;
        imageFragment.requestManagers = Providers.wrap(component.glideProvider);
        // Only PlayerViewModel and LinkedDocumentViewModel resolve through this factory.
        imageFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                LinkedDocumentViewModel.class, viewModelProvider));
        imageFragment.linkedDocumentsListAdapter = linkedViewModelProvider.get();
    }
}
