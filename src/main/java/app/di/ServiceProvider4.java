/*
 * A Provider that builds a new fragment injector factory on every get, taking the class and number
 * from kind and the owner's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

// Supplies the fragment injector factory selected by kind.
public final class ServiceProvider4 implements Provider {
    public final HomeActivityInjector owner;
    public final int kind;

    public ServiceProvider4(HomeActivityInjector owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public Object get() {
        // HomeActivityInjector passes kind 1 for FavFragment, which gives MainFragmentFactory with
        // 0x01, kind 2 for WhoFragment and kind 0 for LanguageAppFragment, which gives
        // SecondaryFragmentFactory with 0x05. Kind 2 and any unlisted value reach default, giving
        // MainFragmentFactory with 0x05.
        switch (kind) {
            case 0:
                return new SecondaryFragmentFactory(owner.appComponent, owner.self, 0x05);
            case 1:
                return new MainFragmentFactory(owner.appComponent, owner.self, 0x01);
            default:
                return new MainFragmentFactory(owner.appComponent, owner.self, 0x05);
        }
    }
}
