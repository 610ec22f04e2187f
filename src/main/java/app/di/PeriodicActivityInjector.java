package app.di;

import app.analytics.AnalyticsModule;
import app.di.providers.FeatureProvider;
import app.di.providers.ModuleArgProvider;
import app.di.providers.ModuleProvider;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.CallbackProvider;
import app.ui.periodic.ListViewModel;
import app.ui.periodic.PeriodicAdapter;
import app.ui.periodic.PeriodicViewModelFactory;
import com.torlerex.data.model.search.Record;
import com.torlerex.ui.periodic.PeriodicActivity;

/**
 * Injects a PeriodicActivity, using providers built from that activity and the given
 * AnalyticsModule.
 */
public final class PeriodicActivityInjector implements E5.a_2 {

    public final H5.a_2<Record> recordProvider;
    public final H5.a_2<PeriodicAdapter> viewModelProvider;

    public final CallbackProvider presenter;
    public final AppComponent component;

    public PeriodicActivityInjector(
            AppComponent appComponent,
            final AnalyticsModule analyticsModule,
            final PeriodicActivity activity) {

        component = appComponent;

        F5.c_2 activityHolder = F5.c_2.a(activity);

        this.recordProvider = F5.a_2.b(new ModuleArgProvider(analyticsModule, activityHolder, 5));

        // recordProvider must already be assigned here, because the view-model factory reads it.
        this.presenter = new CallbackProvider(
                analyticsModule,
                new PeriodicViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                    component.gatewayProvider,
                    recordProvider,
                    new ModuleProvider(9, analyticsModule),
                    1
                ),
                7
            );

        viewModelProvider = F5.a_2.b(new FeatureProvider(9, analyticsModule));
    }

    /**
     * The argument must be a PeriodicActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void a(Object o) {
        PeriodicActivity instance = (PeriodicActivity) o;
        instance.requestManagers = F5.a_2.a(component.glideProvider);
        // This map holds only ListViewModel, so the factory serves just that class.
        instance.viewModelFactory = new ViewModelFactory(t4.v_2.h(presenter, ListViewModel.class));
        instance.adapter = viewModelProvider.get();
    }
}
