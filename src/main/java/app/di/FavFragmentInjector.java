/*
 * Supplies a FavFragment under the player-details component with a lazy glide handle, a
 * ViewModelFactory and a DocumentAdapter. The constructor wraps a FavoritesFactory, made from
 * app-wide providers, in a SwitchingProvider once. inject maps FavoritesViewModel to it and
 * PlayerViewModel to the component's presenterProvider.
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
import app.player.details.PlayerViewModel;
import com.torlerex.ui.home.fav.FavFragment;

public final class FavFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final SwitchingProvider viewModelProvider;


    /**
     * Instantiates a new fav fragment injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param module the module
     */
    public FavFragmentInjector(AppComponent component, PlayerDetailsComponent activityComponent, FragmentModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        FavoritesFactory factory = new FavoritesFactory(component.activityHolder, component.apiProvider3, component.gatewayProvider, 0);
        // Kept for the injector's lifetime and reused by each inject call.
        viewModelProvider = new SwitchingProvider(module, factory, 2);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // Any other fragment type throws ClassCastException here.
        FavFragment fFragment = (FavFragment)fragment;
        fFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        fFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                FavoritesViewModel.class, viewModelProvider));
        // glideProvider.get runs eagerly here, while requestManagers stays deferred; a fresh
        // adapter is made per inject call.
        fFragment.favAdapter = new DocumentAdapter(component.glideProvider.get());
    }

}
