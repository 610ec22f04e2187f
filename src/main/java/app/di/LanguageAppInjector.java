package app.di;

import app.di.inject.Injector;
import app.di.internal.Providers;
import app.di.providers.ServiceProvider;
import app.di.providers.FeatureProvider;
import app.di.viewmodel.ViewModelMap;
import app.inject.Provider;
import app.language.LanguageAdapter;
import app.language.LanguageProvider;
import app.language.LanguageViewModel;
import app.navigation.ViewModelFactory;
import app.player.details.PlayerViewModel;
import app.di.view.ViewModule;
import com.torlerex.ui.home.language.LanguageAppFragment;

/**
 * Injects LanguageAppFragment under a PlayerDetailsComponent; the fragment is not captured here.
 */
public final class LanguageAppInjector implements Injector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final FeatureProvider viewModelProvider;

    public final Provider<LanguageAdapter> languageProvider;


    /**
     * Instantiates a new language app fragment injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param fragmentModule the fragment module
     */
    public LanguageAppInjector(AppComponent component, PlayerDetailsComponent activityComponent, ViewModule fragmentModule) {
        this.component = component;
        this.activityComponent = activityComponent;
        // The search client is passed along with the API, so the language view model can query it.
        LanguageProvider languageSource = new LanguageProvider(component.activityHolder, component.apiProvider3, component.searchClient);
        viewModelProvider = new FeatureProvider(fragmentModule, languageSource, 3);
        // Memoized, so every injection through this injector receives the same language adapter.
        languageProvider = Providers.memoize(new ServiceProvider(1, fragmentModule));
    }


    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        LanguageAppFragment imageFragment = (LanguageAppFragment)fragment;
        imageFragment.requestManagers = Providers.wrap(component.glideProvider);
        // Only PlayerViewModel and LanguageViewModel resolve through this factory.
        imageFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                LanguageViewModel.class, viewModelProvider));
        imageFragment.languageAdapter = languageProvider.get();
    }

}
