/*
 * Supplies a FavFragment with a lazy glide handle, a ViewModelFactory and a favourites adapter.
 * The constructor builds a FavoritesFactory from the app-wide activity, api and gateway providers
 * once and wraps it in a SwitchingProvider. inject maps FavoritesViewModel to that wrapper and
 * NavViewModel to the home activity's searchInjectorProvider, then creates the adapter.
 */
package app.di;

import periodic.days.SwitchingProvider;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.modules.FragmentModule;
import com.google.common.collect.ImmutableMap;
import favorites.DocumentAdapter;
import favorites.FavoritesFactory;
import favorites.FavoritesViewModel;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.fav.FavFragment;

public final class FavFragmentAltInjector implements AndroidInjector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final SwitchingProvider viewModelProvider;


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
        FavoritesFactory factory = new FavoritesFactory(component.activityHolder, component.apiProvider3, component.gatewayProvider, 0);
        // Built once, so every inject on this injector shares the same wrapper.
        viewModelProvider = new SwitchingProvider(module, factory, 2);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // Throws ClassCastException for anything but a FavFragment.
        FavFragment fFragment = (FavFragment)fragment;
        fFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        fFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                FavoritesViewModel.class, viewModelProvider));
        // Unlike requestManagers, this calls glideProvider.get at once, and each inject call
        // creates a new DocumentAdapter.
        fFragment.favAdapter = new DocumentAdapter(component.glideProvider.get());
    }

}
