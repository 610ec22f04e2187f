/*
 * Injects a LanguageAppFragment under the player-details component. The constructor wraps a
 * RefineViewModelFactory, fed by app-wide providers including dataFactory, in a FeatureProvider.
 * It also caches a LanguageAdapter provider built from a ServiceProvider over the module. inject
 * sets a lazy glide handle, a ViewModelFactory mapping LanguageViewModel and PlayerViewModel, and
 * the adapter.
 */
package app.di;

import app.language.RefineViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.providers.ServiceProvider;
import app.di.providers.FeatureProvider;
import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;
import app.language.LanguageAdapter;
import app.language.LanguageViewModel;
import app.navigation.ViewModelFactory;
import app.player.details.PlayerViewModel;
import app.di.view.ViewModule;
import com.torlerex.ui.home.language.LanguageAppFragment;

public final class LanguageAppInjector implements AndroidInjector {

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
        RefineViewModelFactory languageSource = new RefineViewModelFactory(component.activityHolder, component.apiProvider3, component.dataFactory);
        // Built once per injector; no fragment data is among its inputs.
        viewModelProvider = new FeatureProvider(fragmentModule, languageSource, 3);
        // Cached by DoubleCheck, so the adapter is made on the first get and reused by later
        // inject calls on this injector.
        languageProvider = DoubleCheck.provider(new ServiceProvider(1, fragmentModule));
    }


    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // Any argument that is not a LanguageAppFragment throws ClassCastException here.
        LanguageAppFragment imageFragment = (LanguageAppFragment)fragment;
        imageFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // ImmutableMap.of rejects null values, so presenterProvider must already be set.
        imageFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                LanguageViewModel.class, viewModelProvider));
        imageFragment.languageAdapter = languageProvider.get();
    }

}
