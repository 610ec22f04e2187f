/*
 * A Provider that builds a fresh fragment injector factory on each get, picking the factory class
 * and number from kind and passing the owner's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

// Supplies the fragment injector factory selected by kind.
public final class ServiceProvider2 implements Provider {
    public final HomeActivityInjector owner;
    public final int kind;

    public ServiceProvider2(HomeActivityInjector owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public Object get() {
        // HomeActivityInjector passes kind 1 for SearchFragment, which gives MainFragmentFactory
        // with 0x04, kind 2 for CguFragment and kind 0 for ImageFragment. Kind 2 and any other
        // unlisted value land in default, giving TertiaryFragmentFactory with 0x00.
        switch (kind) {
            case 0:
                return new MainFragmentFactory(owner.appComponent, owner.self, 0x02);
            case 1:
                return new MainFragmentFactory(owner.appComponent, owner.self, 0x04);
            default:
                return new TertiaryFragmentFactory(owner.appComponent, owner.self, 0x00);
        }
    }
}
