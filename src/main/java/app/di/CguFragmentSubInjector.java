package app.di;

import app.cgu.CguViewModel;
import app.cgu.CguViewModelFactory;
import app.di.bindings.IndexedProvider;
import app.di.inject.Injector;
import app.di.internal.Providers;
import app.di.modules.FragmentModule;
import app.di.viewmodel.ViewModelMap;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.cgu.CguFragment;

/**
 * Same as CguFragmentInjector except the shared view model is NavViewModel from a
 * HomeActivityInjector parent.
 */
public final class CguFragmentSubInjector implements Injector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final IndexedProvider viewModelProvider;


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
        // The view model is built through the factory only on demand, not at injector
        // construction.
        CguViewModelFactory factory = new CguViewModelFactory(component.activityHolder, component.apiProvider3);
        viewModelProvider = new IndexedProvider(module, factory, 1);
    }

    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        CguFragment cFragment = (CguFragment)fragment;
        cFragment.requestManagers = Providers.wrap(component.glideProvider);
        // The factory maps only NavViewModel and CguViewModel; other classes are unmapped.
        cFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                CguViewModel.class, viewModelProvider));
    }

}
