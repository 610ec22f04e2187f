/*
 * Creates the injector for one player-details fragment, picking the injector class by the index
 * fixed at construction. Every injector receives the shared AppComponent, the parent
 * PlayerDetailsComponent and a freshly made module; only the audio and image branches also pass
 * the fragment, cast from create()'s argument. Several of the index-switched providers held by
 * PlayerDetailsComponent construct this class with the index for their fragment.
 */
package app.di;

import app.adapter.AdapterModule;
import app.di.modules.FragmentModule;
import app.di.view.ViewModule;
import app.modules.BaseModule;
import com.torlerex.ui.home.player.details.audio.AudioFragment;
import com.torlerex.ui.home.player.details.image.ImageFragment;

public final class FragmentSubcomponentFactory implements dagger.android.AndroidInjector.Factory {

    public final AppComponent component;
    public final PlayerDetailsComponent owner;
    public final int caseIndex;

    public FragmentSubcomponentFactory(final AppComponent appComponent, final PlayerDetailsComponent player, final int index) {
        caseIndex = index;
        component = appComponent;
        owner = player;
    }

    @Override
    public dagger.android.AndroidInjector create(Object inst) {
        // Index map: 0 audio, 1 fav, 2 image, 3 language, 4 other, 5 search, anything else who.
        // Example: audioFragmentProvider is RepositoryProvider 0, which builds this class with
        // index 0, so create() returns an AudioFragmentInjector.
        switch (caseIndex) {
            case 0:
                // inst must be an AudioFragment here, or the cast throws ClassCastException.
                return new AudioFragmentInjector(
                        component,
                        owner,
                        new AdapterModule(),
                        (AudioFragment) inst
                );
            case 1:
                // This branch, like the language, other, search and who branches, does not pass
                // inst to the injector's constructor.
                return new FavFragmentInjector(
                        component,
                        owner,
                        new FragmentModule()
                );
            case 2:
                // inst must be an ImageFragment here, or the cast throws ClassCastException.
                return new ImageFragmentInjector(
                        component,
                        owner,
                        new AdapterModule(),
                        (ImageFragment) inst
                );
            case 3:
                return new LanguageAppInjector(
                        component,
                        owner,
                        new ViewModule()
                );
            case 4:
                return new OtherFragmentDetailsInjector(
                        component,
                        owner,
                        new AdapterModule()
                );
            case 5:
                return new SearchFragmentInjector(
                        component,
                        owner,
                        new BaseModule()
                );
            default:
                return new WhoFragmentInjector(
                        component,
                        owner,
                        new BaseModule()
                );
        }
    }
}
