/*
 * Injects a PlayerFragment whose extra view-model entry comes from a PlayerDetailsComponent. The
 * constructor wraps the fragment, reads a memoized Boolean from it, and feeds that Boolean with
 * four AppComponent providers into the local PlayerViewModel provider. It also builds three
 * memoized adapters. inject combines the details component's presenterProvider and the local
 * provider into one view-model factory, then fills the adapters.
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
import com.torlerex.ui.home.player.PlayerFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PlayerFragmentInjector implements AndroidInjector<PlayerFragment> {

    public final AppComponent appComponent;
    public final PlayerDetailsComponent playerDetailsComponent;
    public final Provider<Boolean> flagProvider;
    public final ProviderFactory viewModelProvider;
    public final Provider<PlayerImageAdapter> imageAdapterProvider;
    public final Provider<PlayerAudioAdapter> audioAdapterProvider;
    public final Provider<PlayerSearchAdapter> searchAdapterProvider;

    public PlayerFragmentInjector(AppComponent appComponent, PlayerDetailsComponent playerDetailsComponent, AnalyticsModule module, PlayerFragment playerFragment) {
        this.appComponent = appComponent;
        this.playerDetailsComponent = playerDetailsComponent;

        // Memoized, so every view model built by viewModelProvider receives the same Boolean. It
        // is assigned first because the next statement passes it in. A null fragment is rejected
        // by InstanceFactory.create.
        flagProvider = DoubleCheck.provider(new ExtraSupplier(
                module, InstanceFactory.create(playerFragment), 1
        ));

        // Not wrapped in DoubleCheck, so each get goes through the ProviderFactory rather than a
        // cached result.
        viewModelProvider = new ProviderFactory(module, new PlayerDataModule(
                appComponent.activityHolder,
                appComponent.apiProvider3,
                appComponent.glideProvider,
                appComponent.gatewayProvider,
                flagProvider
        ), 1);

        // Memoized along with the two adapter providers below, so the fragment receives the same
        // adapter objects each time inject runs on this injector. The image adapter provider also
        // takes glideProvider.
        imageAdapterProvider = DoubleCheck.provider(new DatabaseBuilder(module, appComponent.glideProvider, 0));

        audioAdapterProvider = DoubleCheck.provider(new FeatureProvider(0x05, module));

        searchAdapterProvider = DoubleCheck.provider(new ProviderFactory(0x02, module));
    }

    @Override
    public void inject(PlayerFragment instance) {
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // Two classes named PlayerViewModel are keys here. app.player.details.PlayerViewModel maps
        // to the details component's provider, and the imported app.player.PlayerViewModel maps to
        // the local one. Being different classes, they do not collide in ImmutableMap.of.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                app.player.details.PlayerViewModel.class, playerDetailsComponent.presenterProvider,
                PlayerViewModel.class, viewModelProvider)
        );
        // The adapters are fetched eagerly on each inject, unlike the lazy requestManagers.
        instance.playerImageAdapter = imageAdapterProvider.get();
        instance.playerAudioAdapter = audioAdapterProvider.get();
        instance.playerSearchAdapter = searchAdapterProvider.get();
    }
}
