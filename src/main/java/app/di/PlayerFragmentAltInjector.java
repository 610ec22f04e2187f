/*
 * Injects a PlayerFragment hosted under HomeActivityInjector. The constructor wraps the fragment
 * once and reads a memoized Boolean from it. It passes that Boolean with four AppComponent
 * providers into the PlayerViewModel provider, and builds three memoized adapters. inject gives
 * the fragment a view-model factory that pairs the home injector's shared NavViewModel provider
 * with the local PlayerViewModel provider, then fills all three adapters.
 */
package app.di;

import dagger.internal.InstanceFactory;
import app.ui.callbacks.ExtraSupplier;
import app.ui.callbacks.ProviderFactory;
import app.analytics.AnalyticsModule;
import app.di.providers.FeatureProvider;
import app.navigation.ViewModelFactory;
import app.player.DatabaseBuilder;
import app.player.PlayerAudioAdapter;
import app.player.PlayerDataModule;
import app.player.PlayerImageAdapter;
import app.player.PlayerSearchAdapter;
import app.player.PlayerViewModel;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.player.PlayerFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PlayerFragmentAltInjector implements AndroidInjector<PlayerFragment> {

    public final AppComponent appComponent;
    public final HomeActivityInjector homeActivityInjector;
    public final Provider<Boolean> flagProvider;
    public final ProviderFactory viewModelProvider;
    public final Provider<PlayerImageAdapter> imageAdapterProvider;
    public final Provider<PlayerAudioAdapter> audioAdapterProvider;
    public final Provider<PlayerSearchAdapter> searchAdapterProvider;

    public PlayerFragmentAltInjector(AppComponent appComponent, HomeActivityInjector homeActivityInjector, AnalyticsModule module, PlayerFragment playerFragment) {
        this.appComponent = appComponent;
        this.homeActivityInjector = homeActivityInjector;

        // Memoized, so every PlayerViewModel from this injector sees the one Boolean read from the
        // fragment. It must be set before viewModelProvider, which takes it. A null fragment is
        // rejected by InstanceFactory.create.
        flagProvider = DoubleCheck.provider(new ExtraSupplier(
                module, InstanceFactory.create(playerFragment), 1
        ));

        // Not wrapped in DoubleCheck, unlike the three adapter providers below.
        viewModelProvider = new ProviderFactory(module, new PlayerDataModule(
                appComponent.activityHolder,
                appComponent.apiProvider3,
                appComponent.glideProvider,
                appComponent.gatewayProvider,
                flagProvider
        ), 1);

        // The image adapter provider also receives glideProvider. Like the other two adapters it
        // is memoized, so repeated inject calls reuse the same adapter objects.
        imageAdapterProvider = DoubleCheck.provider(new DatabaseBuilder(module, appComponent.glideProvider, 0));

        audioAdapterProvider = DoubleCheck.provider(new FeatureProvider(0x05, module));

        searchAdapterProvider = DoubleCheck.provider(new ProviderFactory(0x02, module));
    }

    @Override
    public void inject(PlayerFragment instance) {
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // NavViewModel and PlayerViewModel are distinct keys, so ImmutableMap.of does not throw
        // its duplicate-key IllegalArgumentException. The NavViewModel provider is owned by the
        // home injector and shared with its other fragments.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, homeActivityInjector.searchInjectorProvider,
                PlayerViewModel.class, viewModelProvider)
        );
        // The adapters are resolved eagerly on each inject, while requestManagers stays lazy.
        instance.playerImageAdapter = imageAdapterProvider.get();
        instance.playerAudioAdapter = audioAdapterProvider.get();
        instance.playerSearchAdapter = searchAdapterProvider.get();
    }
}
