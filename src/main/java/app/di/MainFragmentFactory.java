/*
 * Chooses and builds the injector for one fragment from an index fixed at construction. create
 * switches on that index and creates a fresh module for the chosen injector. It casts the shared
 * parent component, and the fragment where that injector needs it, to the types the injector
 * requires.
 */
package app.di;

import app.adapter.AdapterModule;
import dagger.android.AndroidInjector;
import app.di.modules.FragmentModule;
import app.di.view.ViewModule;
import app.modules.BaseModule;
import com.torlerex.ui.home.player.details.audio.AudioFragment;
import com.torlerex.ui.home.player.details.image.ImageFragment;

public final class MainFragmentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;

    public final AndroidInjector parentComponent;

    /**
     * Selects the branch in create; any value other than 0 to 5, negatives included, takes the
     * default branch.
     */
    public final int index;

    /**
     * Instantiates a new main fragment factory.
     *
     * @param appComponent the app component
     * @param parentComponent the parent component
     * @param index the index
     */
    public MainFragmentFactory(AppComponent appComponent, AndroidInjector parentComponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    /** {@inheritDoc} */
    @Override
    public AndroidInjector create(Object fragment) {
        // Example: with index 2 this returns an ImageFragmentAltInjector with a new AdapterModule,
        // and the fragment must be an ImageFragment or the cast throws ClassCastException. Cases
        // 1, 3, 4, 5 and the default ignore the fragment argument.
        switch (index) {
            case 0:
                return new AudioFragmentInjector2(appComponent, (HomeActivityInjector)parentComponent, new AdapterModule(), (AudioFragment)fragment);
            case 1:
                return new FavFragmentAltInjector(appComponent, (HomeActivityInjector)parentComponent, new FragmentModule());
            case 2:
                return new ImageFragmentAltInjector(appComponent, (HomeActivityInjector)parentComponent, new AdapterModule(), (ImageFragment)fragment);
            case 3:
                return new OtherFragmentInjector(appComponent, (HomeActivityInjector)parentComponent, new AdapterModule());
            case 4:
                return new SearchFragmentAltInjector(appComponent, (HomeActivityInjector)parentComponent, new BaseModule());
            case 5:
                return new WhoFragmentAltInjector(appComponent, (HomeActivityInjector)parentComponent, new BaseModule());
            // Only this branch casts the parent to PlayerDetailsComponent; indexes 0 to 5 need a
            // HomeActivityInjector, so the parent's runtime type must match the index or
            // ClassCastException follows.
            default:
                return new LetterFragmentInjector(appComponent, (PlayerDetailsComponent)parentComponent, new ViewModule());
        }

    }

}
