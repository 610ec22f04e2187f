package app.di;

import app.di.modules.PresenterModule;
import app.di.providers.ActivityArgProvider;
import app.di.providers.FeatureProvider;
import app.di.providers.ModuleProvider;
import app.di.providers.ServiceProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.ui.month.DocumentViewModel;
import app.ui.month.MonthAdapter;
import app.ui.month.MonthViewModelFactory;
import com.torlerex.data.model.search.Record;
import com.torlerex.ui.month.MonthActivity;

/**
 * Injects a MonthActivity. Its providers are built once per activity instance, from that activity
 * and the given PresenterModule.
 */
public final class MonthActivityInjector implements E5.a_2 {

    public final H5.a_2<Record> recordProvider;
    public final H5.a_2<String> stringProvider;
    public final H5.a_2<MonthAdapter> viewModelProvider;

    public final FeatureProvider presenter;
    public final AppComponent component;
    public final F5.c_2 activityHolder;

    public MonthActivityInjector(
            AppComponent appComponent,
            final PresenterModule presenterModule,
            final MonthActivity activity) {

        component = appComponent;

        // Wraps this activity so that the argument and extras providers below can read from it.
        activityHolder = F5.c_2.a(activity);

        recordProvider = F5.a_2.b(new ActivityArgProvider(presenterModule, activityHolder, 5));

        stringProvider = F5.a_2.b(new ExtrasProvider(presenterModule, activityHolder, 4));

        // Must come after recordProvider and stringProvider are assigned, because the factory
        // takes both. Reading a blank final before it is assigned would not compile.
        presenter = new FeatureProvider(
                presenterModule,
                new MonthViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                    component.gatewayProvider,
                    recordProvider,
                    stringProvider,
                    new ServiceProvider(5, presenterModule)
                ),
                8
        );

        viewModelProvider = F5.a_2.b(new ModuleProvider(8, presenterModule));
    }

    /**
     * The argument must be a MonthActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void a(Object o) {
        MonthActivity instance = (MonthActivity) o;
        instance.requestManagers = F5.a_2.a(component.glideProvider);
        // This map holds only DocumentViewModel, so the factory serves just that class.
        instance.viewModelFactory = new ViewModelFactory(t4.v_2.h(presenter, DocumentViewModel.class));
        instance.adapter = viewModelProvider.get();
    }
}
