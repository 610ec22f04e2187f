/*
 * Injects a CguFragment under the home activity. The constructor wraps a CguViewModelFactory,
 * built from app-wide providers, in a SwitchingProvider once. inject gives the fragment a lazy
 * over glideProvider and a ViewModelFactory whose map sends NavViewModel to the activity's
 * searchInjectorProvider and CguViewModel to that wrapper.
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
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.cgu.CguFragment;

public final class CguFragmentSubInjector implements AndroidInjector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final SwitchingProvider viewModelProvider;


    /**
     * Instantiates a new cgu fragment sub injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param module the module
     */
    public CguFragmentSubInjector(AppComponent component, HomeActivityInjector activityComponent, FragmentModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        CguViewModelFactory factory = new CguViewModelFactory(component.activityHolder, component.apiProvider3);
        // Created once and shared by all inject calls on this injector; no fragment data is an
        // input.
        viewModelProvider = new SwitchingProvider(module, factory, 1);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // ClassCastException results for any argument that is not a CguFragment.
        CguFragment cFragment = (CguFragment)fragment;
        cFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // Guava's ImmutableMap.of rejects a null provider, so searchInjectorProvider must already
        // be set on the activity component.
        cFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                CguViewModel.class, viewModelProvider));
    }

}
