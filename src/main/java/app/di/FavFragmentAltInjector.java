package app.di;

import app.di.bindings.IndexedProvider;
import app.di.inject.Injector;
import app.di.internal.Providers;
import app.di.modules.FragmentModule;
import app.di.viewmodel.ViewModelMap;
import favorites.DocumentAdapter;
import favorites.FavoritesFactory;
import favorites.FavoritesViewModel;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.fav.FavFragment;

/**
 * Same graph as FavFragmentInjector, but with NavViewModel from a HomeActivityInjector parent in
 * place of PlayerViewModel.
 */
public final class FavFragmentAltInjector implements Injector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final IndexedProvider viewModelProvider;


    /**
     * Instantiates a new fav fragment alt injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param module the module
     */
    public FavFragmentAltInjector(AppComponent component, HomeActivityInjector activityComponent, FragmentModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        // The factory keeps providers, so view model creation waits until the fragment requests
        // it.
        FavoritesFactory factory = new FavoritesFactory(component.activityHolder, component.apiProvider3, component.gatewayProvider, 0);
        viewModelProvider = new IndexedProvider(module, factory, 2);
    }

    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        FavFragment fFragment = (FavFragment)fragment;
        fFragment.requestManagers = Providers.wrap(component.glideProvider);
        fFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                FavoritesViewModel.class, viewModelProvider));
        // Each call builds a new adapter from the current Glide instance, replacing any earlier
        // one.
        fFragment.favAdapter = new DocumentAdapter(component.glideProvider.get());
    }

}
