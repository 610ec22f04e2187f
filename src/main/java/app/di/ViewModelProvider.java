/*
 * Provider owned by PlayerDetailsComponent that builds a new fragment injector factory on each
 * get(): index 0 gives the ImageFragmentInjector branch of FragmentSubcomponentFactory, 1 the
 * SearchFragmentInjector branch, and any other value SecondaryFragmentFactory 0.
 * PeriodicActivityInjector imports an unrelated class of the same name from the image package.
 */
package app.di;

public final class ViewModelProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final PlayerDetailsComponent owner;

    public ViewModelProvider(PlayerDetailsComponent bindingModule, int index) {
        this.caseIndex = index;
        this.owner = bindingModule;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new FragmentSubcomponentFactory(
                        owner.component,
                        owner.self, 2);
            case 1:
                return new FragmentSubcomponentFactory(
                        owner.component,
                        owner.self, 5);
            default:
                return new SecondaryFragmentFactory(
                        owner.component,
                        owner.self, 0);
        }
    }
}
