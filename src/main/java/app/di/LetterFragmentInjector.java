/*
 * Injects a LetterFragment. The constructor builds a LetterProvider from the app-wide activity and
 * api providers and wraps it in a FeatureProvider over the view module. inject gives the fragment
 * a lazy over glideProvider and a ViewModelFactory mapping LetterViewModel to that wrapper and
 * PlayerViewModel to the player-details component's presenterProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.view.ViewModule;
import app.di.providers.FeatureProvider;
import com.google.common.collect.ImmutableMap;
import app.letter.LetterProvider;
import app.letter.LetterViewModel;
import app.navigation.ViewModelFactory;
import app.player.details.PlayerViewModel;
import com.torlerex.ui.home.letter.LetterFragment;

public final class LetterFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final FeatureProvider viewModelProvider;


    /**
     * Instantiates a new letter fragment injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param module the module
     */
    public LetterFragmentInjector(AppComponent component, PlayerDetailsComponent activityComponent, ViewModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        LetterProvider provider = new LetterProvider(component.activityHolder, component.apiProvider3, 0);
        // Created once per injector and shared by every inject call through it.
        viewModelProvider = new FeatureProvider(module, provider, 4);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // Throws ClassCastException for anything but a LetterFragment.
        LetterFragment fFragment = (LetterFragment)fragment;
        fFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // ImmutableMap.of throws NullPointerException if presenterProvider is null.
        fFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                LetterViewModel.class, viewModelProvider));
    }

}
