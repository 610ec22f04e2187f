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
import app.search.linked.ApiServiceProvider;
import app.search.linked.LinkedDocumentProvider;
import app.search.linked.LinkedDocumentViewModel;
import app.search.linked.LinkedDocumentsListAdapter;
import app.ui.callbacks.CallbackFactory;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;

/**
 * Same graph as LinkedDocumentInjector, but under a HomeActivityInjector with NavViewModel.
 */
public final class LinkedDocumentAltInjector implements Injector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final Provider<LinkedDocumentsListAdapter> linkedViewModelProvider;

    public final IndexedProvider viewModelProvider;

    public LinkedDocumentAltInjector(AppComponent component, HomeActivityInjector activityComponent, FragmentModule fragmentModule, LinkedDocumentFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        // Every fragment-derived provider below reads from this captured instance, tying the
        // injector to it.
        InstanceHolder fragmentHolder = InstanceHolder.of(fragment);
        TaggedProvider controllerTaggedProvider = new TaggedProvider(fragmentModule, fragmentHolder, 4);
        ActivityArgProvider searchProvider = new ActivityArgProvider(fragmentModule, fragmentHolder, 4);
        CallbackFactory callbackProvider = new CallbackFactory(fragmentModule, fragmentHolder, 4);
        // The providers are passed unevaluated, so nothing from the fragment is read until the
        // view model is first built.
        LinkedDocumentProvider linkedDocumentProvider = new LinkedDocumentProvider(component.activityHolder, component.apiProvider3, controllerTaggedProvider, searchProvider, callbackProvider, component.gatewayProvider);
        viewModelProvider = new IndexedProvider(fragmentModule, linkedDocumentProvider, 7);
        // The adapter is memoized, so one instance is reused on every injection.
        linkedViewModelProvider = Providers.memoize(new ApiServiceProvider(fragmentModule, component.glideProvider, 0));
    }


    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        LinkedDocumentFragment imageFragment = (LinkedDocumentFragment)fragment;
        imageFragment.requestManagers = Providers.wrap(component.glideProvider);
        // Maps only NavViewModel and LinkedDocumentViewModel.
        imageFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                LinkedDocumentViewModel.class, viewModelProvider));
        imageFragment.linkedDocumentsListAdapter = linkedViewModelProvider.get();
    }
}
