/*
 * Injects a PeriodicActivity. The constructor builds a cached Record provider from the activity
 * through an AnalyticsModule, a ListViewModel presenter that combines it with app-wide bindings,
 * and a cached dates-list adapter provider. inject() assigns lazy Glide, the view-model factory
 * and the adapter.
 */
package app.di;

import image.ViewModelProvider;
import periodic.days.IntentExtraProvider;
import app.ui.callbacks.ProviderFactory;
import periodic.days.SwitchingProvider;
import app.analytics.AnalyticsModule;
import app.di.providers.FeatureProvider;
import app.navigation.ViewModelFactory;
import search.ItemSearchRefineAdapter;
import search.ListViewModel;
import com.torlerex.data.model.search.Record;
import com.torlerex.ui.periodic.PeriodicActivity;

public final class PeriodicActivityInjector implements dagger.android.AndroidInjector {

    public final javax.inject.Provider<Record> recordProvider;
    public final javax.inject.Provider<ItemSearchRefineAdapter> viewModelProvider;

    public final ProviderFactory presenter;
    public final AppComponent component;

    public PeriodicActivityInjector(
            AppComponent appComponent,
            final AnalyticsModule analyticsModule,
            final PeriodicActivity activity) {

        component = appComponent;

        // Kept local rather than in a field because only the record provider reads the activity.
        dagger.internal.Factory activityHolder = dagger.internal.InstanceFactory.create(activity);

        this.recordProvider = dagger.internal.DoubleCheck.provider(new IntentExtraProvider(analyticsModule, activityHolder, 5));

        // This ViewModelProvider is the one imported from the image package, which shadows the
        // app.di class of the same name; it takes the application holder, apiProvider3, the
        // gateway, the record and a fresh uncached SwitchingProvider.
        this.presenter = new ProviderFactory(
                analyticsModule,
                new ViewModelProvider(
                    component.activityHolder,
                    component.apiProvider3,
                    component.gatewayProvider,
                    recordProvider,
                    new SwitchingProvider(9, analyticsModule),
                    1
                ),
                7
            );

        // Cached, so every inject() through this injector assigns the same
        // ItemSearchRefineAdapter.
        viewModelProvider = dagger.internal.DoubleCheck.provider(new FeatureProvider(9, analyticsModule));
    }

    @Override
    public void inject(Object o) {
        // o must be a PeriodicActivity, otherwise the cast throws ClassCastException.
        PeriodicActivity instance = (PeriodicActivity) o;
        instance.requestManagers = dagger.internal.DoubleCheck.lazy(component.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(com.google.common.collect.ImmutableMap.of(ListViewModel.class, presenter));
        instance.datesListAdapter = viewModelProvider.get();
    }
}
