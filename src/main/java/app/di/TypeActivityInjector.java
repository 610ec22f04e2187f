package app.di;

import app.adapter.AdapterModule;
import app.di.providers.ServiceProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.ui.callbacks.CallbackProvider;
import app.ui.callbacks.CallbackValueProvider;
import app.ui.type.TypeAdapter;
import app.ui.type.TypeViewModel;
import app.ui.type.TypeViewModelFactory;
import com.torlerex.data.model.refine.RefineInfoTypeItem;
import com.torlerex.ui.type.TypeActivity;

import java.util.ArrayList;

/**
 * Injects a TypeActivity. Its items and index providers read from that activity.
 */
public final class TypeActivityInjector implements E5.a_2 {

    public final H5.a_2<ArrayList<RefineInfoTypeItem>> itemsProvider;
    public final H5.a_2<Integer> indexProvider;
    public final H5.a_2<TypeAdapter> viewModelProvider;

    public final ServiceProvider presenter;
    public final AppComponent component;
    public final F5.c_2 activityHolder;

    public TypeActivityInjector(
            AppComponent appComponent,
            final AdapterModule adapterModule,
            final TypeActivity activity) {

        component = appComponent;

        activityHolder = F5.c_2.a(activity);

        this.itemsProvider = F5.a_2.b(new CallbackValueProvider(
                adapterModule, activityHolder, 5));

        this.indexProvider = F5.a_2.b(new ExtrasProvider(
                adapterModule, activityHolder, 6));

        // Captures itemsProvider and indexProvider, so both must be assigned before this point.
        this.presenter =  new ServiceProvider(
                adapterModule,
                new TypeViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                        itemsProvider,
                        indexProvider),
                6
        );

        viewModelProvider = F5.a_2.b(new CallbackProvider(10, adapterModule));
    }

    /**
     * The argument must be a TypeActivity, otherwise the cast throws ClassCastException. Only
     * TypeViewModel is served.
     */
    @Override
    public final void a(Object o) {
        TypeActivity instance = (TypeActivity) o;
        instance.requestManagers = F5.a_2.a(component.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(t4.v_2.h(presenter, TypeViewModel.class));
        // The adapter comes from viewModelProvider, which is assigned at the end of the
        // constructor.
        instance.adapter = viewModelProvider.get();
    }
}
