/*
 * Injects a VideoFragment whose second view-model entry comes from a PlayerDetailsComponent. The
 * constructor wraps the fragment and reads a memoized String from it. It feeds that String, with
 * two AppComponent providers, into the provider keyed by VisibilityListener. inject sets the
 * image-loading lazy and a view-model factory joining that provider with the details component's
 * presenterProvider.
 */
package app.di;

import dagger.internal.InstanceFactory;
import app.player.details.PlayerViewModel;
import app.ui.callbacks.ExtraSupplier;
import app.ui.callbacks.ProviderFactory;
import app.analytics.AnalyticsModule;
import favorites.FavoritesFactory;
import app.navigation.ViewModelFactory;
import app.player.ui.VisibilityListener;
import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class VideoFragmentInjector implements AndroidInjector<VideoFragment> {

    public final AppComponent appComponent;
    public final PlayerDetailsComponent playerDetailsComponent;
    public final Provider<String> argumentProvider;
    public final ProviderFactory viewModelProvider;

    public VideoFragmentInjector(AppComponent appComponent, PlayerDetailsComponent playerDetailsComponent, AnalyticsModule module, VideoFragment videoFragment) {
        this.appComponent = appComponent;
        this.playerDetailsComponent = playerDetailsComponent;

        // Memoized, so all view models from this injector share one String taken from the
        // fragment. It is assigned first because viewModelProvider below takes it. A null fragment
        // is rejected by InstanceFactory.create.
        argumentProvider = DoubleCheck.provider(new ExtraSupplier(
                module, InstanceFactory.create(videoFragment), 3
        ));

        // Not wrapped in DoubleCheck, so nothing is cached at this level.
        viewModelProvider = new ProviderFactory(module, new FavoritesFactory(
                appComponent.activityHolder,
                appComponent.apiProvider3,
                argumentProvider,
                1
        ), 5);
    }

    @Override
    public void inject(VideoFragment instance) {
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // PlayerViewModel here is the app.player.details class, mapped to the details component's
        // shared provider. The map is rebuilt on each inject.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, playerDetailsComponent.presenterProvider,
                VisibilityListener.class, viewModelProvider)
        );
    }
}
