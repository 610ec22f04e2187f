/*
 * Provider whose get() builds a new injector factory per call: index 0 gives
 * HomeSplashPeriodicInjectorFactory 2 (registered for SplashActivity), any other index
 * DayMonthRefineInjectorFactory 0 (registered for DayActivity).
 */
package app.di;

public final class NetworkProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final AppComponent component;

    public NetworkProvider(AppComponent appComponent, int index) {
        caseIndex = index;
        component = appComponent;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new HomeSplashPeriodicInjectorFactory(component.self, 2);
            default:
                return new DayMonthRefineInjectorFactory(component.self, 0);
        }
    }
}
