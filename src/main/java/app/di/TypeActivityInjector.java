/*
 * Injects a TypeActivity. The constructor caches an item list and an integer derived from the
 * activity through an AdapterModule, passes them with app-wide bindings into the TypeViewModel
 * presenter, and caches the adapter provider. inject() sets lazy Glide, a view-model factory
 * holding only TypeViewModel, and the adapter.
 */
package app.di;

import app.ui.callbacks.ExtraSupplier;
import app.ui.callbacks.ProviderFactory;
import app.adapter.AdapterModule;
import app.di.providers.ServiceProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.ui.type.TypeAdapter;
import app.ui.type.TypeViewModel;
import app.ui.type.TypeViewModelFactory;
import com.torlerex.data.model.refine.RefineInfoTypeItem;
import com.torlerex.ui.type.TypeActivity;

import java.util.ArrayList;

public final class TypeActivityInjector implements dagger.android.AndroidInjector {

    public final javax.inject.Provider<ArrayList<RefineInfoTypeItem>> itemsProvider;
    public final javax.inject.Provider<Integer> indexProvider;
    public final javax.inject.Provider<TypeAdapter> viewModelProvider;

    public final ServiceProvider presenter;
    public final AppComponent component;
    public final dagger.internal.Factory activityHolder;

    public TypeActivityInjector(
            AppComponent appComponent,
            final AdapterModule adapterModule,
            final TypeActivity activity) {

        component = appComponent;

        // Must be set before the two extra providers, which read the activity through it.
        activityHolder = dagger.internal.InstanceFactory.create(activity);

        this.itemsProvider = dagger.internal.DoubleCheck.provider(new ExtraSupplier(
                adapterModule, activityHolder, 5));

        // Both are DoubleCheck-wrapped, so the list and the index are computed on the first get()
        // and reused for this injector.
        this.indexProvider = dagger.internal.DoubleCheck.provider(new ExtrasProvider(
                adapterModule, activityHolder, 6));

        // Not DoubleCheck-wrapped; TypeViewModelFactory gets the application holder, apiProvider3
        // and the two cached activity values.
        this.presenter =  new ServiceProvider(
                adapterModule,
                new TypeViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                        itemsProvider,
                        indexProvider),
                6
        );

        // Cached, so every inject() through this injector assigns the same TypeAdapter.
        viewModelProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(10, adapterModule));
    }

    @Override
    public void inject(Object o) {
        // o must be a TypeActivity, otherwise the cast throws ClassCastException.
        TypeActivity instance = (TypeActivity) o;
        instance.requestManagers = dagger.internal.DoubleCheck.lazy(component.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(com.google.common.collect.ImmutableMap.of(TypeViewModel.class, presenter));
        // get() creates the adapter on the first injection and returns that instance afterwards.
        instance.adapter = viewModelProvider.get();
    }
}
