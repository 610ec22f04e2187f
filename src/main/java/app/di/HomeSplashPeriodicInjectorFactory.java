/*
 * Creates the injector for HomeActivity, PeriodicActivity or SplashActivity according to the kind
 * fixed at construction. Kind 0 gives Home with a new HomeModule, 1 gives Periodic with a new
 * AnalyticsModule, and any other value gives Splash.
 */
package app.di;

import app.analytics.AnalyticsModule;
import app.home.HomeModule;
import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.periodic.PeriodicActivity;
import com.torlerex.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;

public final class HomeSplashPeriodicInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final int kind;

    public HomeSplashPeriodicInjectorFactory(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<?> create(Object module) {
        // Each call builds new modules and a new injector, so injectors from repeated calls share
        // nothing but appComponent. A passed object of the wrong activity class for the kind
        // throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return new HomeActivityInjector(appComponent, new HomeModule(6), (HomeActivity) module);
            case 1:
                return new PeriodicActivityInjector(appComponent, new AnalyticsModule(0x16), (PeriodicActivity) module);
            default:
                // The splash injector does not keep the instance; the cast still checks its type.
                SplashActivity activity = (SplashActivity) module;
                return new SplashActivityInjector(appComponent, new AnalyticsModule(0x1d));
        }
    }
}
