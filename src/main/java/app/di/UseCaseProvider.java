/*
 * Provider owned by PlayerDetailsComponent whose get() returns a new FragmentSubcomponentFactory
 * on every call, bound to the owner's AppComponent and the owner. Index 0 selects the
 * LanguageAppInjector branch, 1 the FavFragmentInjector branch, and any other value index 6, the
 * default WhoFragmentInjector branch.
 */
package app.di;

public final class UseCaseProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final PlayerDetailsComponent owner;

    public UseCaseProvider(PlayerDetailsComponent bindingModule, int index) {
        this.caseIndex = index;
        this.owner = bindingModule;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new FragmentSubcomponentFactory(
                        owner.component,
                        owner.self, 3);
            case 1:
                return new FragmentSubcomponentFactory(
                        owner.component,
                        owner.self, 1);
            default:
                return new FragmentSubcomponentFactory(
                        owner.component,
                        owner.self, 6);
        }
    }
}
