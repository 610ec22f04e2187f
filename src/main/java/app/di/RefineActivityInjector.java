/*
 * Injects a RefineActivity. The constructor caches a Refine value derived from the activity
 * through an AnalyticsModule and builds the RefineViewModel presenter from it and app-wide
 * bindings. inject() assigns lazy Glide and a view-model factory holding only that presenter.
 */
package app.di;

import app.ui.callbacks.ProviderFactory;
import periodic.days.SwitchingProvider;
import app.analytics.AnalyticsModule;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import com.torlerex.data.model.refine.Refine;
import com.torlerex.ui.refine.RefineActivity;
import refine.RefineViewModel;
import refine.RefineViewModelFactory;

public final class RefineActivityInjector implements dagger.android.AndroidInjector {

    public final javax.inject.Provider<Refine> recordProvider;
    public final ProviderFactory presenter;

    public final AppComponent component;

    public RefineActivityInjector(
            AppComponent appComponent,
            final AnalyticsModule analyticsModule,
            final RefineActivity activity) {

        component = appComponent;

        // Kept local because only the Refine provider reads the activity.
        final dagger.internal.Factory activityHolder = dagger.internal.InstanceFactory.create(activity);

        this.recordProvider = dagger.internal.DoubleCheck.provider(new ExtrasProvider(
                analyticsModule,
                activityHolder,
                5));

        // The presenter is not cached, and its SwitchingProvider argument is a fresh, uncached
        // instance made here, not a shared one.
        this.presenter = new ProviderFactory(
                analyticsModule,
                new RefineViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                    component.gatewayProvider,
                    recordProvider,
                    new SwitchingProvider(10, analyticsModule)
                ),
                8
        );
    }

    @Override
    public void inject(Object o) {
        // o must be a RefineActivity, otherwise the cast throws ClassCastException.
        RefineActivity instance = (RefineActivity) o;
        instance.requestManagers = dagger.internal.DoubleCheck.lazy(component.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(com.google.common.collect.ImmutableMap.of(RefineViewModel.class, presenter));
    }
}
