/*
 * Injects a SplashActivity with lazy Glide and a view-model factory that knows only
 * SplashViewModel. The constructor takes no activity and wraps none: its presenter is built solely
 * from the application holder and apiProvider3.
 */
package app.di;

import app.ui.callbacks.ProviderFactory;
import app.analytics.AnalyticsModule;
import app.navigation.ViewModelFactory;
import splash.SplashViewModel;
import app.ui.splash.SplashViewModelFactory;
import com.torlerex.ui.splash.SplashActivity;

public final class SplashActivityInjector implements dagger.android.AndroidInjector {

    public final AppComponent component;

    public final ProviderFactory presenter;

    public SplashActivityInjector(
            AppComponent appComponent,
            final AnalyticsModule analyticsModule) {

        component = appComponent;

        // Not cached; each request goes through ProviderFactory to a SplashViewModelFactory made
        // once here.
        this.presenter = new ProviderFactory(
                analyticsModule,
                new SplashViewModelFactory(
                        component.activityHolder,
                        component.apiProvider3,
                        1
                ),
                9);
    }

    @Override
    public void inject(Object o) {
        // o must be a SplashActivity, otherwise the cast throws ClassCastException.
        SplashActivity instance = (SplashActivity) o;
        instance.requestManagers = dagger.internal.DoubleCheck.lazy(component.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(
                com.google.common.collect.ImmutableMap.of(SplashViewModel.class, presenter));
    }

}
