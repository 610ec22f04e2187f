package app.di;

import app.di.inject.Injector;
import app.di.internal.Providers;
import app.di.providers.FeatureProvider;
import app.di.providers.ServiceProvider;
import app.di.view.ViewModule;
import app.di.viewmodel.ViewModelMap;
import app.inject.Provider;
import app.language.LanguageAdapter;
import app.language.LanguageProvider;
import app.language.LanguageViewModel;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.language.LanguageAppFragment;

/**
 * Same as LanguageAppInjector, but under a HomeActivityInjector, exposing NavViewModel.
 */
public final class LanguageAppAltInjector implements Injector {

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
        // The language view model source gets the search client alongside API access.
        LanguageProvider languageSource = new LanguageProvider(component.activityHolder, component.apiProvider3, component.searchClient);
        viewModelProvider = new FeatureProvider(fragmentModule, languageSource, 3);
        // Memoized, so one language adapter is shared by every injection through this injector.
        languageProvider = Providers.memoize(new ServiceProvider(1, fragmentModule));
    }


    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        LanguageAppFragment imageFragment = (LanguageAppFragment)fragment;
        imageFragment.requestManagers = Providers.wrap(component.glideProvider);
        // Maps only NavViewModel and LanguageViewModel.
        imageFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                LanguageViewModel.class, viewModelProvider));
        imageFragment.languageAdapter = languageProvider.get();
    }

}
