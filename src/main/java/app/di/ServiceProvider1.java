/*
 * A Provider that, on each get, builds a new fragment injector factory from the owner's
 * appComponent and self, choosing the factory class and its number by kind.
 */
package app.di;

import javax.inject.Provider;

// Supplies the fragment injector factory selected by kind.
public final class ServiceProvider1 implements Provider {
    /**
     * owner's fields are read at get time, so get must run only after the owner's constructor has
     * assigned appComponent.
     */
    public final HomeActivityInjector owner;
    public final int kind;

    public ServiceProvider1(HomeActivityInjector owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public Object get() {
        // HomeActivityInjector uses kind 1 for HomeFragment, which gives TertiaryFragmentFactory
        // with 0x01, kind 2 for OtherFragment, which gives MainFragmentFactory with 0x03, kind 3
        // for LinkedDocumentFragment and kind 0 for VideoFragment. Kind 3 and any unlisted value
        // reach default, giving TertiaryFragmentFactory with 0x02. Nothing is cached.
        switch (kind) {
            case 0:
                return new TertiaryFragmentFactory(owner.appComponent, owner.self, 0x05);
            case 1:
                return new TertiaryFragmentFactory(owner.appComponent, owner.self, 0x01);
            case 2:
                return new MainFragmentFactory(owner.appComponent, owner.self, 0x03);
            default:
                return new TertiaryFragmentFactory(owner.appComponent, owner.self, 0x02);
        }
    }
}
