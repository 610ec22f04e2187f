package app.di;

import app.adapter.AdapterModule;
import app.di.providers.ActivityArgProvider;
import app.di.providers.ModuleArgProvider;
import app.di.providers.ModuleProvider;
import app.di.providers.ServiceProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.player.details.PlayerViewModel;
import audio.AudioViewModel;
import app.player.details.audio.AudioViewModelFactory;
import com.torlerex.data.model.player.Sound;
import com.torlerex.ui.home.player.details.audio.AudioFragment;

/**
 * Injects an AudioFragment. It adds an AudioViewModel beside the host activity's PlayerViewModel.
 */
public final class AudioFragmentInjector implements E5.a_2 {

    public final PlayerDetailsComponent owner;
    public final H5.a_2<String> titleProvider;
    public final H5.a_2<String> urlProvider;
    public final H5.a_2<Boolean> enabledProvider;
    public final H5.a_2<Sound> soundProvider;
    public final ServiceProvider presenter;

    public final AppComponent component;
    public final F5.c_2 activityHolder;

    public AudioFragmentInjector(
            AppComponent appComponent,
            final PlayerDetailsComponent player,
            final AdapterModule adapterModule,
            final AudioFragment audioFragment) {

        component = appComponent;
        owner = player;

        // Wraps the fragment so the extras and argument providers below read from it.
        activityHolder = F5.c_2.a(audioFragment);

        this.soundProvider = F5.a_2.b(new ExtrasProvider(
                adapterModule, activityHolder, 1));

        this.titleProvider = F5.a_2.b(new ActivityArgProvider(
                adapterModule, activityHolder, 3));

        this.urlProvider = F5.a_2.b(new ModuleArgProvider(
                adapterModule, activityHolder, 2));

        this.enabledProvider = F5.a_2.b(new ModuleProvider(5, adapterModule));

        // This must follow the four providers it captures.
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

    /**
     * The argument must be an AudioFragment, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void a(Object o) {
        AudioFragment instance = (AudioFragment) o;
        instance.requestManagers = F5.a_2.a(component.glideProvider);
        // The map has two entries. PlayerViewModel comes from the owner's provider, so the
        // fragment and its activity go through the same provider instance.
        instance.viewModelFactory = new ViewModelFactory(t4.v_2.g(
                PlayerViewModel.class, owner.presenterProvider,
                AudioViewModel.class, presenter));
    }
}
