/*
 * Holds the providers for one DayActivity and injects them. The activity is wrapped once in
 * activityInstance and shared by two memoized readers, one for a Record and one for a list of Day,
 * which both feed the results view-model provider. inject then sets the image-loading lazy, a
 * view-model factory keyed by ResultsViewModel, and a memoized day-list adapter. Because both
 * readers are memoized, every view model built from this injector receives the same Record and the
 * same list object.
 */
package app.di;

import dagger.internal.InstanceFactory;
import periodic.days.PeriodicViewModel_Factory;
import periodic.days.IntentExtraProvider;
import periodic.days.SwitchingProvider;
import periodic.days.DayAdapter;
import periodic.days.ResultsViewModel;
import app.di.providers.ActivityArgProvider;
import app.di.providers.FeatureProvider;
import app.document.DocumentModule;
import app.navigation.ViewModelFactory;
import com.torlerex.data.model.periodic.Day;
import com.torlerex.data.model.search.Record;
import com.torlerex.ui.day.DayActivity;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.ArrayList;

public final class DayActivityInjector implements AndroidInjector<DayActivity> {

    public final AppComponent appComponent;
    public final dagger.internal.Factory<DayActivity> activityInstance;
    public final Provider<Record> recordProvider;
    public final Provider<ArrayList<Day>> daysProvider;
    public final SwitchingProvider viewModelProvider;
    public final Provider<DayAdapter> adapterProvider;

    public DayActivityInjector(AppComponent appComponent, DocumentModule documentModule,
                               DayActivity dayActivity) {

        this.appComponent = appComponent;
        // InstanceFactory.create rejects a null activity. The one wrapper is shared by both
        // readers below.
        this.activityInstance = InstanceFactory.create(dayActivity);

        recordProvider = DoubleCheck.provider(new IntentExtraProvider(documentModule, activityInstance, 0));

        // Like recordProvider, this must be assigned before viewModelProvider, whose constructor
        // takes both fields.
        daysProvider = DoubleCheck.provider(new ActivityArgProvider(documentModule, activityInstance, 1));

        // This provider is not wrapped in DoubleCheck, unlike the two readers it depends on.
        viewModelProvider = new SwitchingProvider(documentModule, new PeriodicViewModel_Factory(
                appComponent.activityHolder,
                appComponent.apiProvider3,
                recordProvider,
                daysProvider
        ), 0);

        // Memoized, so the activity keeps receiving the same DayAdapter if inject runs more than
        // once.
        adapterProvider = DoubleCheck.provider(new FeatureProvider(1, documentModule));
    }

    @Override
    public void inject(DayActivity instance) {
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                ResultsViewModel.class, viewModelProvider)
        );
        // The adapter is resolved eagerly here, while requestManagers stays lazy until first used.
        instance.dayListAdapter = adapterProvider.get();
    }
}
