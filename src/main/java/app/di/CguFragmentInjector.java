package app.di;

import app.cgu.CguViewModel;
import app.cgu.CguViewModelFactory;
import app.di.bindings.IndexedProvider;
import app.di.inject.Injector;
import app.di.internal.Providers;
import app.di.modules.FragmentModule;
import app.di.viewmodel.ViewModelMap;
import app.navigation.ViewModelFactory;
import app.player.details.PlayerViewModel;
import com.torlerex.ui.home.cgu.CguFragment;

/**
 * Injects CguFragment when it is hosted under a PlayerDetailsComponent, so PlayerViewModel comes
 * from that parent.
 */
public final class CguFragmentInjector implements Injector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final IndexedProvider viewModelProvider;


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
        // The factory holds providers rather than values, so the view model is built lazily when
        // first requested.
        CguViewModelFactory factory = new CguViewModelFactory(component.activityHolder, component.apiProvider3);
        viewModelProvider = new IndexedProvider(module, factory, 1);
    }

    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        CguFragment cFragment = (CguFragment)fragment;
        cFragment.requestManagers = Providers.wrap(component.glideProvider);
        // Only PlayerViewModel and CguViewModel can be created through this factory.
        cFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                CguViewModel.class, viewModelProvider));
    }

}
