/*
 * Builds the injector for one of two activity kinds, chosen by the index fixed at construction;
 * create() casts its argument to that activity and passes it, with the shared AppComponent and a
 * freshly made module, to the matching injector.
 */
package app.di;

import app.adapter.AdapterModule;
import app.analytics.AnalyticsModule;
import com.torlerex.ui.home.player.details.PlayerDetailsActivity;
import com.torlerex.ui.type.TypeActivity;

public final class ActivitySubcomponentFactory implements dagger.android.AndroidInjector.Factory {

    public final int caseIndex;
    public final AppComponent component;

    public ActivitySubcomponentFactory(final AppComponent appComponent, final int index) {
        caseIndex = index;
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        // Index 0 gives the PlayerDetailsActivity injector, and 1 or any other value the
        // TypeActivity injector; obj must be an instance of the matching activity or the cast
        // throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return new PlayerDetailsComponent(
                        component,
                        new AnalyticsModule(15),
                        (PlayerDetailsActivity) obj
                );
            case 1:
            default:
                return new TypeActivityInjector(
                        component,
                        new AdapterModule(),
                        (TypeActivity) obj
                );
        }
    }
}
