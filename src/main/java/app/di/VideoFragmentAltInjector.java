/*
 * Injects a VideoFragment hosted under HomeActivityInjector. The constructor wraps the fragment,
 * reads a memoized String from it and passes that String, with two AppComponent providers, into
 * the provider keyed by VisibilityListener. inject gives the fragment the image-loading lazy and a
 * view-model factory pairing that provider with the home injector's shared NavViewModel provider.
 */
package app.di;

import dagger.internal.InstanceFactory;
import app.ui.callbacks.ExtraSupplier;
import app.ui.callbacks.ProviderFactory;
import app.analytics.AnalyticsModule;
import favorites.FavoritesFactory;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
import app.player.ui.VisibilityListener;
import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class VideoFragmentAltInjector implements AndroidInjector<VideoFragment> {

    public final AppComponent appComponent;
    public final HomeActivityInjector homeActivityInjector;
    public final Provider<String> argumentProvider;
    public final ProviderFactory viewModelProvider;

    public VideoFragmentAltInjector(AppComponent appComponent, HomeActivityInjector homeActivityInjector, AnalyticsModule module, VideoFragment videoFragment) {
        this.appComponent = appComponent;
        this.homeActivityInjector = homeActivityInjector;

        // Memoized, so every view model built by viewModelProvider gets the same String read once
        // from the fragment. It must be assigned before viewModelProvider, which takes it. A null
        // fragment is rejected by InstanceFactory.create.
        argumentProvider = DoubleCheck.provider(new ExtraSupplier(
                module, InstanceFactory.create(videoFragment), 3
        ));

        // Not wrapped in DoubleCheck.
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
        // The two keys are distinct classes, so ImmutableMap.of accepts them. A new factory is
        // built on each inject.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, homeActivityInjector.searchInjectorProvider,
                VisibilityListener.class, viewModelProvider)
        );
    }
}
