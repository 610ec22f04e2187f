/*
 * Injects a LanguageAppFragment with a lazy glide handle, a ViewModelFactory and a
 * LanguageAdapter. The constructor wraps a RefineViewModelFactory, built from the app-wide
 * activity, api and dataFactory providers, in a FeatureProvider. It separately builds a
 * DoubleCheck-cached adapter provider from a ServiceProvider over the module. inject maps
 * LanguageViewModel and NavViewModel and assigns the adapter.
 */
package app.di;

import app.language.RefineViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.providers.FeatureProvider;
import app.di.providers.ServiceProvider;
import app.di.view.ViewModule;
import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;
import app.language.LanguageAdapter;
import app.language.LanguageViewModel;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.language.LanguageAppFragment;

public final class LanguageAppAltInjector implements AndroidInjector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final FeatureProvider viewModelProvider;

    public final Provider<LanguageAdapter> languageProvider;


    /**
     * Instantiates a new language app fragment injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param fragmentModule the fragment module
     */
    public LanguageAppAltInjector(AppComponent component, HomeActivityInjector activityComponent, ViewModule fragmentModule) {
        this.component = component;
        this.activityComponent = activityComponent;
        RefineViewModelFactory languageSource = new RefineViewModelFactory(component.activityHolder, component.apiProvider3, component.dataFactory);
        // Created once and shared by every inject call on this injector.
        viewModelProvider = new FeatureProvider(fragmentModule, languageSource, 3);
        // DoubleCheck creates the LanguageAdapter on the first get, and every later inject through
        // this injector receives that same instance.
        languageProvider = DoubleCheck.provider(new ServiceProvider(1, fragmentModule));
    }


    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // The cast throws ClassCastException for any other fragment type, before the fields are
        // touched.
        LanguageAppFragment imageFragment = (LanguageAppFragment)fragment;
        imageFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // Guava's ImmutableMap.of throws NullPointerException if searchInjectorProvider is null at
        // this point.
        imageFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                LanguageViewModel.class, viewModelProvider));
        imageFragment.languageAdapter = languageProvider.get();
    }

}
