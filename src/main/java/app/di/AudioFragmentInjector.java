/*
 * Injects an AudioFragment. The constructor builds cached providers for a sound, a title, a URL
 * and an enabled flag, derived through an AdapterModule from the wrapped fragment, and feeds them
 * with the application holder and apiProvider3 into the AudioViewModel factory. inject() then
 * gives the fragment a lazy Glide request manager and a view-model factory that serves both its
 * own AudioViewModel and the parent component's PlayerViewModel.
 */
package app.di;

import audio.AudioViewModelFactory;
import periodic.days.IntentExtraProvider;
import periodic.days.SwitchingProvider;
import app.adapter.AdapterModule;
import app.di.providers.ActivityArgProvider;
import app.di.providers.ServiceProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.player.details.PlayerViewModel;
import audio.AudioViewModel;
import com.torlerex.data.model.player.Sound;
import com.torlerex.ui.home.player.details.audio.AudioFragment;

public final class AudioFragmentInjector implements dagger.android.AndroidInjector {

    /**
     * Parent player-details injector; its presenterProvider is reused so the fragment can obtain
     * PlayerViewModel from the same provider as the activity.
     */
    public final PlayerDetailsComponent owner;
    public final javax.inject.Provider<String> titleProvider;
    public final javax.inject.Provider<String> urlProvider;
    public final javax.inject.Provider<Boolean> enabledProvider;
    public final javax.inject.Provider<Sound> soundProvider;
    public final ServiceProvider presenter;

    public final AppComponent component;
    /**
     * Wraps the injected AudioFragment so the extra providers below can derive their values from
     * it.
     */
    public final dagger.internal.Factory activityHolder;

    public AudioFragmentInjector(
            AppComponent appComponent,
            final PlayerDetailsComponent player,
            final AdapterModule adapterModule,
            final AudioFragment audioFragment) {

        component = appComponent;
        owner = player;

        activityHolder = dagger.internal.InstanceFactory.create(audioFragment);

        // Each of the four value providers is DoubleCheck-wrapped, so within one injector a value
        // is computed on the first get() and reused afterwards.
        this.soundProvider = dagger.internal.DoubleCheck.provider(new ExtrasProvider(
                adapterModule, activityHolder, 1));

        this.titleProvider = dagger.internal.DoubleCheck.provider(new ActivityArgProvider(
                adapterModule, activityHolder, 3));

        this.urlProvider = dagger.internal.DoubleCheck.provider(new IntentExtraProvider(
                adapterModule, activityHolder, 2));

        this.enabledProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(5, adapterModule));

        // presenter is not DoubleCheck-wrapped, unlike the value providers; it wraps the
        // AudioViewModel factory built from the app-wide and fragment bindings.
        this.presenter = new ServiceProvider(
                adapterModule,
                new AudioViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                    soundProvider,
                    titleProvider,
                    urlProvider,
                    enabledProvider),
                3);
    }

    @Override
    public void inject(Object o) {
        // o must be an AudioFragment, otherwise the cast throws ClassCastException.
        AudioFragment instance = (AudioFragment) o;
        // DoubleCheck.lazy defers the RequestManager until first use, and the underlying provider
        // is the app-wide cached one.
        instance.requestManagers = dagger.internal.DoubleCheck.lazy(component.glideProvider);
        // Keys view-model classes to their providers: PlayerViewModel comes from the parent
        // component, AudioViewModel from this injector.
        instance.viewModelFactory = new ViewModelFactory(com.google.common.collect.ImmutableMap.of(
                PlayerViewModel.class, owner.presenterProvider,
                AudioViewModel.class, presenter));
    }
}
