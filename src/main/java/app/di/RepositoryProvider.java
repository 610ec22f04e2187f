/*
 * Provider owned by PlayerDetailsComponent that returns a new fragment injector factory on each
 * get(): index 0 gives the AudioFragmentInjector branch of FragmentSubcomponentFactory, 1 gives
 * SecondaryFragmentFactory 3, and any other value MainFragmentFactory 6, each bound to the owner's
 * AppComponent and to the owner.
 */
package app.di;

public final class RepositoryProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final PlayerDetailsComponent owner;

    public RepositoryProvider(PlayerDetailsComponent bindingModule, int index) {
        this.caseIndex = index;
        this.owner = bindingModule;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new FragmentSubcomponentFactory(
                        owner.component,
                        owner.self, 0);
            case 1:
                return new SecondaryFragmentFactory(
                        owner.component,
                        owner.self, 3);
            default:
                return new MainFragmentFactory(
                        owner.component,
                        owner.self, 6);
        }
    }
}
