package app.di;

import app.analytics.AnalyticsModule;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.CallbackProvider;
import app.ui.splash.SplashViewModel;
import app.ui.splash.SplashViewModelFactory;
import com.torlerex.ui.splash.SplashActivity;

/**
 * Injects a SplashActivity. The activity is not wrapped, because the splash view-model factory
 * reads only app-level providers.
 */
public final class SplashActivityInjector implements E5.a_2 {

    public final AppComponent component;

    public final CallbackProvider presenter;

    public SplashActivityInjector(
            AppComponent appComponent,
            final AnalyticsModule analyticsModule) {

        component = appComponent;

        this.presenter = new CallbackProvider(
                analyticsModule,
                new SplashViewModelFactory(
                        component.activityHolder,
                        component.apiProvider3,
                        1
                ),
                9);
    }

    /**
     * The argument must be a SplashActivity, otherwise the cast throws ClassCastException. Only
     * SplashViewModel is registered.
     */
    @Override
    public final void a(Object o) {
        SplashActivity instance = (SplashActivity) o;
        instance.requestManagers = F5.a_2.a(component.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(
                t4.v_2.h(presenter, SplashViewModel.class));
    }

}
