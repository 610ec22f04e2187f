/*
 * Injects a HomeFragment under the player-details component. The constructor feeds a
 * FeatureProvider over the module, plus the app-wide activity, api and gateway providers, into a
 * ProviderFactory, and wraps it in a SwitchingProvider once. inject sets a lazy glide handle and a
 * ViewModelFactory mapping HomeViewModel and PlayerViewModel, then builds three adapters.
 */
package app.di;

import periodic.days.SwitchingProvider;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.modules.FragmentModule;
import app.di.providers.FeatureProvider;
import com.google.common.collect.ImmutableMap;
import app.home.ChoiceAdapter;
import app.home.HomeViewModel;
import app.home.ProviderFactory;
import app.home.RecordAdapter;
import app.home.RecordAdapterB;
import app.navigation.ViewModelFactory;
import app.player.details.PlayerViewModel;
import com.torlerex.ui.home.home.HomeFragment;

public final class HomeFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final SwitchingProvider viewModelProvider;


    /**
     * Instantiates a new home fragment injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param module the module
     */
    public HomeFragmentInjector(AppComponent component, PlayerDetailsComponent activityComponent, FragmentModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        // Created first because the ProviderFactory below consumes it.
        FeatureProvider featureProvider = new FeatureProvider(2, module);
        ProviderFactory factory = new ProviderFactory(component.activityHolder, component.apiProvider3, component.gatewayProvider, featureProvider, 0);
        viewModelProvider = new SwitchingProvider(module, factory, 3);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // ClassCastException follows for any argument that is not a HomeFragment.
        HomeFragment hFragment = (HomeFragment)fragment;
        hFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // Guava's ImmutableMap.of throws NullPointerException if presenterProvider is null at this
        // point.
        hFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                HomeViewModel.class, viewModelProvider));
        // Each adapter gets its own glideProvider.get call at inject time; requestManagers, by
        // contrast, is resolved lazily.
        hFragment.choiceTorlerexAdapter = new ChoiceAdapter(component.glideProvider.get());
        hFragment.newDocumentsAdapter = new RecordAdapter(component.glideProvider.get());
        hFragment.newEPUBAdapter = new RecordAdapterB(component.glideProvider.get());
    }

}
