/*
 * Creates one of three activity injectors from the kind given at construction. Kind 0 builds a
 * DayActivityInjector, 1 a MonthActivityInjector, and any other value a RefineActivityInjector,
 * each with a newly created module.
 */
package app.di;

import app.analytics.AnalyticsModule;
import app.document.DocumentModule;
import app.di.modules.PresenterModule;
import com.torlerex.ui.day.DayActivity;
import com.torlerex.ui.month.MonthActivity;
import com.torlerex.ui.refine.RefineActivity;
import dagger.android.AndroidInjector;

public final class DayMonthRefineInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final int kind;

    public DayMonthRefineInjectorFactory(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<?> create(Object module) {
        // Each branch casts the passed object to the activity its injector expects, so a mismatch
        // between kind and object throws ClassCastException. Negative or larger kinds, such as 2
        // or -1, fall to the Refine branch.
        switch (kind) {
            case 0:
                return new DayActivityInjector(appComponent, new DocumentModule(), (DayActivity) module);
            case 1:
                return new MonthActivityInjector(appComponent, new PresenterModule(), (MonthActivity) module);
            default:
                return new RefineActivityInjector(appComponent, new AnalyticsModule(0x19), (RefineActivity) module);
        }
    }
}
