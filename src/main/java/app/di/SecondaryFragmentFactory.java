/*
 * Picks the injector for one fragment from an index fixed at construction. create switches on that
 * index and gives each injector a fresh module, with AnalyticsModule taking a fixed number per
 * branch. It casts the stored parent component, and the fragment for the branches that capture it,
 * to the types each injector needs.
 */
package app.di;

import dagger.android.AndroidInjector;
import app.di.modules.FragmentModule;
import app.analytics.AnalyticsModule;
import app.di.view.ViewModule;
import com.torlerex.ui.home.player.PlayerFragment;
import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;

public final class SecondaryFragmentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;

    public final AndroidInjector parentComponent;

    /**
     * Any value other than 0 to 4, negatives included, selects the default branch.
     */
    public final int index;

    /**
     * Instantiates a new secondary fragment factory.
     *
     * @param appComponent the app component
     * @param parentComponent the parent component
     * @param index the index
     */
    public SecondaryFragmentFactory(AppComponent appComponent, AndroidInjector parentComponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    /** {@inheritDoc} */
    @Override
    public AndroidInjector create(Object sfragment) {
        // Example: index 3 builds a PlayerFragmentInjector with new AnalyticsModule(14) and casts
        // the fragment to PlayerFragment. Cases 0, 1 and the default ignore the fragment, and case
        // 2 needs a LinkedDocumentFragment.
        switch (index) {
            case 0:
                return new CguFragmentInjector(appComponent, (PlayerDetailsComponent)parentComponent, new FragmentModule());
            case 1:
                return new HomeFragmentInjector(appComponent, (PlayerDetailsComponent)parentComponent, new FragmentModule());
            case 2:
                return new LinkedDocumentInjector(appComponent, (PlayerDetailsComponent)parentComponent, new FragmentModule(), (LinkedDocumentFragment)sfragment);
            case 3:
                return new PlayerFragmentInjector(appComponent, (PlayerDetailsComponent)parentComponent, new AnalyticsModule(14), (PlayerFragment)sfragment);
            case 4:
                return new VideoFragmentInjector(appComponent, (PlayerDetailsComponent)parentComponent, new AnalyticsModule(18), (VideoFragment)sfragment);
            // Unlike cases 0 to 4, which need a PlayerDetailsComponent parent, this branch casts
            // the parent to HomeActivityInjector; a mismatched parent throws ClassCastException.
            default:
                return new LanguageAppAltInjector(appComponent, (HomeActivityInjector)parentComponent, new ViewModule());
        }
    }
}
