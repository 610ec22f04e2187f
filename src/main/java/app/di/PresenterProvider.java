/*
 * Provider owned by PlayerDetailsComponent that returns a new fragment injector factory on each
 * get(), bound to the owner's AppComponent and to the owner itself. The index picks the factory: 0
 * gives SecondaryFragmentFactory 4, 1 gives SecondaryFragmentFactory 1, 2 gives the
 * OtherFragmentDetailsInjector branch of FragmentSubcomponentFactory, and any other value gives
 * SecondaryFragmentFactory 2.
 */
package app.di;

public final class PresenterProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final PlayerDetailsComponent owner;

    public PresenterProvider(PlayerDetailsComponent bindingModule, int index) {
        this.caseIndex = index;
        this.owner = bindingModule;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new SecondaryFragmentFactory(
                        owner.component,
                        owner.self, 4);
            case 1:
                return new SecondaryFragmentFactory(
                        owner.component,
                        owner.self, 1);
            case 2:
                return new FragmentSubcomponentFactory(
                        owner.component,
                        owner.self, 4);
            default:
                return new SecondaryFragmentFactory(
                        owner.component,
                        owner.self, 2);
        }
    }
}
