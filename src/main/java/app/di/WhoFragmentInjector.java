/*
 * Injects a WhoFragment whose second view-model entry comes from a PlayerDetailsComponent. The
 * constructor builds a WhoViewModel provider from two AppComponent providers. inject sets the
 * image-loading lazy and a view-model factory joining that provider with the details component's
 * presenterProvider.
 */
package app.di;

import app.player.details.PlayerViewModel;
import app.di.providers.FeatureProvider;
import app.modules.BaseModule;
import app.navigation.ViewModelFactory;
import app.who.WhoViewModel;
import app.who.data.WhoModule;
import com.torlerex.ui.home.who.WhoFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

public final class WhoFragmentInjector implements AndroidInjector<WhoFragment> {

    public final AppComponent appComponent;
    public final PlayerDetailsComponent playerDetailsComponent;
    public final FeatureProvider viewModelProvider;

    public WhoFragmentInjector(AppComponent appComponent, PlayerDetailsComponent playerDetailsComponent, BaseModule module) {
        this.appComponent = appComponent;
        this.playerDetailsComponent = playerDetailsComponent;

        // Not wrapped in DoubleCheck, and nothing else in this injector is memoized.
        viewModelProvider = new FeatureProvider(module, new WhoModule(
                appComponent.activityHolder, appComponent.apiProvider3, 1
        ), 7);
    }

    @Override
    public void inject(WhoFragment instance) {
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // PlayerViewModel here is the app.player.details class, and its provider is owned and
        // shared by the details component. A new factory is built per inject.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, playerDetailsComponent.presenterProvider,
                WhoViewModel.class, viewModelProvider)
        );
    }
}
