package app.di;

import app.adapter.AdapterModule;
import app.di.providers.ServiceProvider;
import app.navigation.ViewModelFactory;
import app.other.OtherModule;
import app.info.InfoViewModel;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.other.OtherFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

/**
 * Injects an OtherFragment and gives its view-model factory two entries: the shared NavViewModel
 * provider from the home injector and an InfoViewModel provider built here.
 */
public final class OtherFragmentInjector implements AndroidInjector<OtherFragment> {

    public final AppComponent appComponent;
    public final HomeActivityInjector homeComponent;
    public final ServiceProvider fragmentProvider;

    public OtherFragmentInjector(AppComponent appComponent, HomeActivityInjector homeComponent, AdapterModule injector) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;

        // The view-model provider is built once per injector and is not wrapped in DoubleCheck, so
        // each get() may build a new InfoViewModel.
        this.fragmentProvider = new ServiceProvider(
                injector,
                new OtherModule(
                        appComponent.activityHolder,
                        appComponent.apiProvider3,
                        0
                ),
                2
        );
    }

    @Override
    public void inject(OtherFragment instance) {
        // DoubleCheck.lazy defers the first get() until the fragment asks for it, then keeps that
        // result for this fragment.
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // ImmutableMap.of throws if the two keys are equal, so the view-model classes must stay
        // distinct.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, homeComponent.searchInjectorProvider,
                InfoViewModel.class, fragmentProvider)
        );
    }
}
