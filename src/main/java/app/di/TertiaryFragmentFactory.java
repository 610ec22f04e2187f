/*
 * Picks the injector for a fragment under the home activity from an index fixed at construction.
 * Every branch passes the stored HomeActivityInjector and a fresh module. The three branches that
 * capture the fragment also receive it cast to its concrete type, so a mismatched fragment throws
 * ClassCastException.
 */
package app.di;

import app.analytics.AnalyticsModule;
import dagger.android.AndroidInjector;
import app.di.modules.FragmentModule;
import app.di.view.ViewModule;
import com.torlerex.ui.home.player.PlayerFragment;
import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;

public final class TertiaryFragmentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;

    public final HomeActivityInjector activityComponent;

    /**
     * Any value other than 0 to 4, including negatives and 5, selects the default video branch.
     */
    public final int index;

    /**
     * Instantiates a new tertiary fragment factory.
     *
     * @param appComponent the app component
     * @param activityComponent the activity component
     * @param index the index
     */
    public TertiaryFragmentFactory(AppComponent appComponent, HomeActivityInjector activityComponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /** {@inheritDoc} */
    @Override
    public AndroidInjector create(Object sfragment) {
        // Example: index 4 returns a PlayerFragmentAltInjector with new AnalyticsModule(14) and
        // needs a PlayerFragment, while index 3 returns a LetterFragmentSubInjector with a new
        // ViewModule and ignores the argument.
        switch (index) {
            case 0:
                return new CguFragmentSubInjector(appComponent, (HomeActivityInjector)activityComponent, new FragmentModule());
            case 1:
                return new HomeFragmentAltInjector(appComponent, (HomeActivityInjector)activityComponent, new FragmentModule());
            case 2:
                return new LinkedDocumentAltInjector(appComponent, (HomeActivityInjector)activityComponent, new FragmentModule(), (LinkedDocumentFragment)sfragment);
            case 3:
                return new LetterFragmentSubInjector(appComponent, (HomeActivityInjector)activityComponent, new ViewModule());
            case 4:
                return new PlayerFragmentAltInjector(appComponent, (HomeActivityInjector)activityComponent, new AnalyticsModule(14), (PlayerFragment)sfragment);
            // The fragment must be a VideoFragment here; AnalyticsModule gets 18 rather than the
            // 14 used for the player branch.
            default:
                return new VideoFragmentAltInjector(appComponent, (HomeActivityInjector)activityComponent, new AnalyticsModule(18), (VideoFragment)sfragment);
        }
    }

}
