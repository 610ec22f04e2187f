/*
 * A Provider that builds a new fragment injector factory on every get, with the class and number
 * chosen by kind and the owner's appComponent and self passed in.
 */
package app.di;

import javax.inject.Provider;

// Supplies the fragment injector factory selected by kind.
public final class ServiceProvider3 implements Provider {
    public final HomeActivityInjector owner;
    public final int kind;

    public ServiceProvider3(HomeActivityInjector owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public Object get() {
        // HomeActivityInjector passes kind 1 for PlayerFragment, which gives
        // TertiaryFragmentFactory with 0x04, kind 2 for LetterFragment and kind 0 for
        // AudioFragment. Kind 2 and any other unlisted value fall to default, giving
        // TertiaryFragmentFactory with 0x03.
        switch (kind) {
            case 0:
                return new MainFragmentFactory(owner.appComponent, owner.self, 0x00);
            case 1:
                return new TertiaryFragmentFactory(owner.appComponent, owner.self, 0x04);
            default:
                return new TertiaryFragmentFactory(owner.appComponent, owner.self, 0x03);
        }
    }
}
