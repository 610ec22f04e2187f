/*
 * Injects a HomeFragment with a lazy glide handle, a ViewModelFactory and three list adapters. The
 * constructor chains a FeatureProvider over the module into a ProviderFactory, along with the
 * app-wide activity, api and gateway providers. It wraps that ProviderFactory in a
 * SwitchingProvider kept for the injector's lifetime. inject maps HomeViewModel to that wrapper
 * and NavViewModel to the home activity's searchInjectorProvider.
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
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.home.HomeFragment;

public final class HomeFragmentAltInjector implements AndroidInjector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final SwitchingProvider viewModelProvider;


    /**
     * Instantiates a new home fragment alt injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param module the module
     */
    public HomeFragmentAltInjector(AppComponent component, HomeActivityInjector activityComponent, FragmentModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        // Must exist before the ProviderFactory on the next line, which takes it as an input.
        FeatureProvider featureProvider = new FeatureProvider(2, module);
        ProviderFactory factory = new ProviderFactory(component.activityHolder, component.apiProvider3, component.gatewayProvider, featureProvider, 0);
        viewModelProvider = new SwitchingProvider(module, factory, 3);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // A non-HomeFragment argument throws ClassCastException before any field is set.
        HomeFragment hFragment = (HomeFragment)fragment;
        hFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // ImmutableMap.of throws on a null provider or a repeated key.
        hFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                HomeViewModel.class, viewModelProvider));
        // glideProvider.get is called once per adapter, eagerly at inject time, and each call of
        // inject builds all three adapters anew.
        hFragment.choiceTorlerexAdapter = new ChoiceAdapter(component.glideProvider.get());
        hFragment.newDocumentsAdapter = new RecordAdapter(component.glideProvider.get());
        hFragment.newEPUBAdapter = new RecordAdapterB(component.glideProvider.get());
    }

}
