/*
 * Builds, once per CategoryActivity, the providers that activity needs and hands them out when
 * inject is called. The constructor reads RefineParams from the activity through a memoized
 * provider, feeds it with two AppComponent providers into the view-model provider, and builds a
 * memoized adapter provider. inject then fills the activity's image-loading lazy, a view-model
 * factory keyed by CategoryFilterViewModel, and the adapter. Providers wrapped in DoubleCheck hand
 * out one shared instance across all inject calls on the same injector.
 */
package app.di;

import dagger.internal.InstanceFactory;
import app.di.providers.ActivityArgProvider;
import app.di.providers.CategoryFilterViewModel;
import app.di.providers.DependencyFactory;
import app.di.providers.FeatureProvider;
import app.di.providers.SearchRefineAdapter;
import app.di.providers.ServiceProvider;
import app.modules.BaseModule;
import app.navigation.ViewModelFactory;
import com.torlerex.data.model.refine.RefineParams;
import com.torlerex.ui.category.CategoryActivity;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class CategoryActivityInjector implements AndroidInjector<CategoryActivity> {

    public final AppComponent appComponent;
    public final Provider<RefineParams> refineParamsProvider;
    public final FeatureProvider viewModelProvider;
    public final Provider<SearchRefineAdapter> adapterProvider;

    public CategoryActivityInjector(AppComponent appComponent, BaseModule module, CategoryActivity categoryActivity) {
        this.appComponent = appComponent;

        // Memoized, so every view model built through viewModelProvider gets the same RefineParams
        // object. It must be assigned before the next statement, which passes this field in.
        // InstanceFactory.create rejects a null activity.
        refineParamsProvider = DoubleCheck.provider(new ActivityArgProvider(module,
                InstanceFactory.create(categoryActivity), 0));

        viewModelProvider = new FeatureProvider(
                module,
                new DependencyFactory(
                        appComponent.activityHolder,
                        appComponent.apiProvider3,
                        refineParamsProvider,
                        0
                ), 0
        );

        // Wrapped in DoubleCheck, so repeated inject calls give the activity the same adapter
        // instance.
        adapterProvider = DoubleCheck.provider(new ServiceProvider(0, module));
    }

    @Override
    public void inject(CategoryActivity instance) {
        // DoubleCheck.lazy defers the call to glideProvider until the activity first calls get on
        // the Lazy, and reuses that result afterwards.
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // A new ViewModelFactory is built on each inject. viewModelProvider itself is not wrapped
        // in DoubleCheck.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                CategoryFilterViewModel.class, viewModelProvider)
        );
        instance.categoryAdapter = adapterProvider.get();
    }
}
