/*
 * Injects a WhoFragment hosted under HomeActivityInjector. The constructor builds one WhoViewModel
 * provider from two AppComponent providers. inject sets the image-loading lazy and a view-model
 * factory that also maps NavViewModel to the home injector's shared provider.
 */
package app.di;

import app.di.providers.FeatureProvider;
import app.modules.BaseModule;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
import app.who.WhoViewModel;
import app.who.data.WhoModule;
import com.torlerex.ui.home.who.WhoFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

public final class WhoFragmentAltInjector implements AndroidInjector<WhoFragment> {

    public final AppComponent appComponent;
    public final HomeActivityInjector homeActivityInjector;
    public final FeatureProvider viewModelProvider;

    public WhoFragmentAltInjector(AppComponent appComponent, HomeActivityInjector homeActivityInjector, BaseModule module) {
        this.appComponent = appComponent;
        this.homeActivityInjector = homeActivityInjector;

        // Not wrapped in DoubleCheck, and this injector holds no memoized providers.
        viewModelProvider = new FeatureProvider(module, new WhoModule(
                appComponent.activityHolder, appComponent.apiProvider3, 1
        ), 7);
    }

    @Override
    public void inject(WhoFragment instance) {
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // NavViewModel and WhoViewModel are distinct keys, so ImmutableMap.of does not throw. A
        // new factory is built per inject.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, homeActivityInjector.searchInjectorProvider,
                WhoViewModel.class, viewModelProvider)
        );
    }
}
