/*
 * Builds the objects one AudioFragment needs. The constructor wraps the fragment in a factory and
 * derives cached providers from it and the module: a Sound, two Strings and a Boolean. It feeds
 * these, together with app-wide providers, into an AudioViewModelFactory, which a ServiceProvider
 * then wraps. inject casts its argument and fills requestManagers with a lazy over glideProvider.
 * It also sets a ViewModelFactory that maps NavViewModel to the home activity's provider and
 * AudioViewModel to that ServiceProvider.
 */
package app.di;

import dagger.internal.InstanceFactory;
import audio.AudioViewModelFactory;
import periodic.days.IntentExtraProvider;
import periodic.days.SwitchingProvider;
import app.adapter.AdapterModule;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.providers.ActivityArgProvider;
import app.di.providers.ServiceProvider;
import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;
import app.navigation.ViewModelFactory;
import audio.AudioViewModel;
import app.player.details.ExtrasProvider;
import app.ui.callbacks.NavViewModel;
import com.torlerex.data.model.player.Sound;
import com.torlerex.ui.home.player.details.audio.AudioFragment;

public final class AudioFragmentInjector2 implements AndroidInjector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    /**
     * Holds the fragment given to the constructor; the three extra-reading providers below all
     * read from this same holder.
     */
    public final dagger.internal.Factory fragmentHolder;

    public final Provider<Sound> soundProvider;

    public final Provider<String> titleProvider;

    public final Provider<String> urlProvider;

    public final Provider<Boolean> loadingProvider;

    public final ServiceProvider viewModelProvider;


    /**
     * Instantiates a new audio fragment alt injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param fragmentModule the fragment module
     * @param fragment the fragment
     */
    public AudioFragmentInjector2(AppComponent component, HomeActivityInjector activityComponent, AdapterModule fragmentModule, AudioFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        fragmentHolder = InstanceFactory.create(fragment);
        // Each DoubleCheck wrapper computes its value on the first get and returns that value
        // afterwards. These must be assigned before the AudioViewModelFactory below, which takes
        // them as inputs.
        soundProvider = DoubleCheck.provider(new ExtrasProvider(fragmentModule, fragmentHolder, 1));
        titleProvider = DoubleCheck.provider(new ActivityArgProvider(fragmentModule, fragmentHolder, 3));
        urlProvider = DoubleCheck.provider(new IntentExtraProvider(fragmentModule, fragmentHolder, 2));
        loadingProvider = DoubleCheck.provider(new SwitchingProvider(5, fragmentModule));
        AudioViewModelFactory audioProvider = new AudioViewModelFactory(component.activityHolder, component.apiProvider3, soundProvider, titleProvider, urlProvider, loadingProvider);
        viewModelProvider = new ServiceProvider(fragmentModule, audioProvider, 3);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // Any argument that is not an AudioFragment throws ClassCastException here, before any
        // field is set.
        AudioFragment aFragment = (AudioFragment)fragment;
        // DoubleCheck.lazy defers glideProvider.get until the fragment first asks, then keeps the
        // result.
        aFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // Guava's ImmutableMap.of throws on a null value or a duplicate key, so
        // searchInjectorProvider must be set by now; a new factory is built on each call.
        aFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                AudioViewModel.class, viewModelProvider));
    }

}
