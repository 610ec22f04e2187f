package app.di;

import app.analytics.AnalyticsModule;
import app.di.providers.ModuleProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.ui.callbacks.CallbackProvider;
import com.torlerex.data.model.refine.Refine;
import com.torlerex.ui.refine.RefineActivity;
import refine.RefineViewModel;
import refine.RefineViewModelFactory;

/**
 * Injects a RefineActivity. Its providers wrap that activity and the given AnalyticsModule.
 */
public final class RefineActivityInjector implements E5.a_2 {

    public final H5.a_2<Refine> recordProvider;
    public final CallbackProvider presenter;

    public final AppComponent component;

    public RefineActivityInjector(
            AppComponent appComponent,
            final AnalyticsModule analyticsModule,
            final RefineActivity activity) {

        component = appComponent;

        final F5.c_2 activityHolder = F5.c_2.a(activity);

        this.recordProvider = F5.a_2.b(new ExtrasProvider(
                analyticsModule,
                activityHolder,
                5));

        // The factory reads recordProvider, so recordProvider must be assigned first.
        this.presenter = new CallbackProvider(
                analyticsModule,
                new RefineViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                    component.gatewayProvider,
                    recordProvider,
                    new ModuleProvider(10, analyticsModule)
                ),
                8
        );
    }

    /**
     * The argument must be a RefineActivity, otherwise the cast throws ClassCastException. Only
     * RefineViewModel is served.
     */
    @Override
    public final void a(Object o) {
        RefineActivity instance = (RefineActivity) o;
        instance.requestManagers = F5.a_2.a(component.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(t4.v_2.h(presenter, RefineViewModel.class));
    }
}
