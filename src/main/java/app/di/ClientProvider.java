/*
 * Provider whose get() builds a new injector factory per call: index 0 gives the
 * PlayerDetailsActivity branch of ActivitySubcomponentFactory, any other index
 * DayMonthRefineInjectorFactory 2.
 */
package app.di;

public final class ClientProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final AppComponent component;

    public ClientProvider(AppComponent appComponent, int index) {
        caseIndex = index;
        component = appComponent;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new ActivitySubcomponentFactory(component.self, 0);
            default:
                return new DayMonthRefineInjectorFactory(component.self, 2);
        }
    }
}
