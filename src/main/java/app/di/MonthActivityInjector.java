/*
 * Injects a MonthActivity. The constructor creates cached providers for a Record and a String
 * derived from the activity through a PresenterModule, combines them with app-wide bindings into
 * the DocumentViewModel presenter, and caches the months-list adapter provider. inject() assigns a
 * lazy Glide request manager, a view-model factory holding only that presenter, and the adapter.
 */
package app.di;

import app.ui.month.SearchViewModelFactory;
import periodic.days.SwitchingProvider;
import app.di.modules.PresenterModule;
import app.di.providers.ActivityArgProvider;
import app.di.providers.FeatureProvider;
import app.di.providers.ServiceProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.ui.month.DocumentViewModel;
import app.ui.month.SearchRefineAdapter;
import com.torlerex.data.model.search.Record;
import com.torlerex.ui.month.MonthActivity;

public final class MonthActivityInjector implements dagger.android.AndroidInjector {

    public final javax.inject.Provider<Record> recordProvider;
    public final javax.inject.Provider<String> stringProvider;
    public final javax.inject.Provider<SearchRefineAdapter> viewModelProvider;

    public final FeatureProvider presenter;
    public final AppComponent component;
    /**
     * Wraps the MonthActivity so the record and string providers can derive their values from it.
     */
    public final dagger.internal.Factory activityHolder;

    public MonthActivityInjector(
            AppComponent appComponent,
            final PresenterModule presenterModule,
            final MonthActivity activity) {

        component = appComponent;

        activityHolder = dagger.internal.InstanceFactory.create(activity);

        // DoubleCheck makes the record and the string computed on the first get() and reused for
        // this injector, however often the view-model factory asks.
        recordProvider = dagger.internal.DoubleCheck.provider(new ActivityArgProvider(presenterModule, activityHolder, 5));

        stringProvider = dagger.internal.DoubleCheck.provider(new ExtrasProvider(presenterModule, activityHolder, 4));

        // Not DoubleCheck-wrapped; SearchViewModelFactory takes the application holder,
        // apiProvider3, the gateway, both activity values and a fresh uncached ServiceProvider.
        presenter = new FeatureProvider(
                presenterModule,
                new SearchViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                    component.gatewayProvider,
                    recordProvider,
                    stringProvider,
                    new ServiceProvider(5, presenterModule)
                ),
                8
        );

        // Cached, so every inject() through this injector assigns the same SearchRefineAdapter
        // instance.
        viewModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(8, presenterModule));
    }

    @Override
    public void inject(Object o) {
        // o must be a MonthActivity, otherwise the cast throws ClassCastException.
        MonthActivity instance = (MonthActivity) o;
        instance.requestManagers = dagger.internal.DoubleCheck.lazy(component.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(com.google.common.collect.ImmutableMap.of(DocumentViewModel.class, presenter));
        // get() creates the adapter on the first injection and returns that instance afterwards.
        instance.monthsListAdapter = viewModelProvider.get();
    }
}
