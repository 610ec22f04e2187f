/*
 * Provider whose get() returns a new injector factory on each call: index 0 gives the TypeActivity
 * branch of ActivitySubcomponentFactory, 1 gives HomeSplashPeriodicInjectorFactory 1, and any
 * other value CategoryInfoInjectorFactory 0.
 */
package app.di;

public final class AppServiceProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final AppComponent component;

    public AppServiceProvider(AppComponent appComponent, int index) {
        caseIndex = index;
        component = appComponent;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new ActivitySubcomponentFactory(component.self, 1);
            case 1:
                return new HomeSplashPeriodicInjectorFactory(component.self, 1);
            default:
                return new CategoryInfoInjectorFactory(component.self, 0);
        }
    }
}
