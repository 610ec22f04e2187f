/*
 * Injects a LinkedDocumentFragment under the home activity. The constructor wraps the fragment in
 * a factory and builds three providers that read from it and the module. It feeds them, with the
 * app-wide activity, api and gateway providers, into a LinkedDocumentProvider wrapped by a
 * SwitchingProvider, and caches a SearchResultsAdapter provider over glideProvider. inject sets
 * the lazy glide handle, maps LinkedDocumentViewModel and NavViewModel, and assigns the adapter.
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
import app.search.linked.ApiServiceProvider;
import app.search.linked.LinkedDocumentProvider;
import app.search.linked.LinkedDocumentViewModel;
import ui.search.document.SearchResultsAdapter;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;

public final class LinkedDocumentAltInjector implements AndroidInjector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final Provider<SearchResultsAdapter> linkedViewModelProvider;

    public final SwitchingProvider viewModelProvider;

    /**
     * InstanceFactory.create rejects a null fragment; the providers built here read from this
     * fragment, not from the object later given to inject.
     */
    public LinkedDocumentAltInjector(AppComponent component, HomeActivityInjector activityComponent, FragmentModule fragmentModule, LinkedDocumentFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        dagger.internal.Factory fragmentHolder = InstanceFactory.create(fragment);
        // These three providers are not cached here; all share one fragment holder and must exist
        // before LinkedDocumentProvider is built from them.
        IntentExtraProvider controllerTaggedProvider = new IntentExtraProvider(fragmentModule, fragmentHolder, 4);
        ActivityArgProvider searchProvider = new ActivityArgProvider(fragmentModule, fragmentHolder, 4);
        ExtraSupplier callbackProvider = new ExtraSupplier(fragmentModule, fragmentHolder, 4);
        LinkedDocumentProvider linkedDocumentProvider = new LinkedDocumentProvider(component.activityHolder, component.apiProvider3, controllerTaggedProvider, searchProvider, callbackProvider, component.gatewayProvider);
        viewModelProvider = new SwitchingProvider(fragmentModule, linkedDocumentProvider, 7);
        // DoubleCheck caches the adapter, so every inject call on this injector gets the same
        // SearchResultsAdapter.
        linkedViewModelProvider = DoubleCheck.provider(new ApiServiceProvider(fragmentModule, component.glideProvider, 0));
    }


    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // Any argument that is not a LinkedDocumentFragment throws ClassCastException.
        LinkedDocumentFragment imageFragment = (LinkedDocumentFragment)fragment;
        imageFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        imageFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                LinkedDocumentViewModel.class, viewModelProvider));
        imageFragment.linkedDocumentsListAdapter = linkedViewModelProvider.get();
    }
}
