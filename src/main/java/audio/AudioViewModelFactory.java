/*
 * A Dagger factory that holds a provider for each AudioViewModel constructor argument. Every get
 * call resolves all six providers and builds a new view model from them.
 */
package audio;

import android.app.Application;

import com.torlerex.data.model.player.Sound;

import periodic.days.SwitchingProvider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import app.common.AppRepository;

public final class AudioViewModelFactory implements Factory {
    public final SwitchingProvider schedulerProvider;
    public final Provider<Sound> sound;
    /**
     * This is typed as InstanceFactory rather than Provider, so get must cast its result to
     * Application.
     */
    public final InstanceFactory appProvider;
    public final Provider<String> identifier;
    public final Provider<String> url;
    public final Provider<Boolean> autoPlay;

    public AudioViewModelFactory(
            InstanceFactory appProvider,
            SwitchingProvider schedulerProvider,
            Provider<Sound> sound,
            Provider<String> identifier,
            Provider<String> url,
            Provider<Boolean> autoPlay) {
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
        this.sound = sound;
        this.identifier = identifier;
        this.url = url;
        this.autoPlay = autoPlay;
    }

    @Override
    public Object get() {
        // The application and repository come from untyped providers and are cast here. A value of
        // the wrong type throws ClassCastException.
        Application application = (Application) appProvider.get();
        AppRepository schedulerProvider = (AppRepository) this.schedulerProvider.get();
        Sound sound = this.sound.get();
        String identifier = this.identifier.get();
        String url = this.url.get();
        // Unboxing means a null Boolean from the provider throws NullPointerException.
        boolean autoPlay = this.autoPlay.get().booleanValue();

        // Nothing is cached, so each get call returns a fresh view model.
        return new AudioViewModel(application, schedulerProvider, sound, identifier, url, autoPlay);
    }
}
