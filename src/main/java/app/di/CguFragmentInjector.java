/*
 * Injects a CguFragment with a lazy over the app's glideProvider and a ViewModelFactory keyed by
 * view-model class. The map pairs PlayerViewModel with the player-details component's
 * presenterProvider, and CguViewModel with a SwitchingProvider built once in the constructor. That
 * SwitchingProvider wraps a CguViewModelFactory; the fragment itself is only touched in inject.
 */
package app.di;

import periodic.days.SwitchingProvider;
import app.cgu.CguViewModel;
import app.cgu.CguViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.modules.FragmentModule;
import com.google.common.collect.ImmutableMap;
import app.navigation.ViewModelFactory;
import app.player.details.PlayerViewModel;
import com.torlerex.ui.home.cgu.CguFragment;

public final class CguFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final SwitchingProvider viewModelProvider;


    /**
     * Instantiates a new cgu fragment injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param module the module
     */
    public CguFragmentInjector(AppComponent component, PlayerDetailsComponent activityComponent, FragmentModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        CguViewModelFactory factory = new CguViewModelFactory(component.activityHolder, component.apiProvider3);
        // Built once per injector and reused by every inject call; its factory takes only the
        // app-wide activity and api providers.
        viewModelProvider = new SwitchingProvider(module, factory, 1);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // A non-CguFragment argument fails here with ClassCastException before any field is
        // assigned.
        CguFragment cFragment = (CguFragment)fragment;
        cFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // ImmutableMap.of throws NullPointerException if presenterProvider is still null when this
        // runs.
        cFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                CguViewModel.class, viewModelProvider));
    }

}
