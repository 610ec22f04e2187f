/*
 * Dagger factory that builds a new PlayerViewModel on every get call and pulls each constructor
 * argument fresh from its provider. Fields map to constructor parameters by position: title
 * supplies autoPlay, partner the search term, value the audio flag that becomes the view model's
 * value, and hideControlsProvider supplies hideControls.
 */
package app.player.details;

import android.app.Application;

import app.di.providers.DependencyFactory;
import repository.DocumentRepository;
import periodic.days.SwitchingProvider;
import app.common.AppRepository;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerViewModelFactory implements Factory {
    public final InstanceFactory context;
    public final SwitchingProvider schedulerProvider;
    public final DependencyFactory documentRepository;
    public final Provider<String> documentIdProvider;
    public final Provider<Boolean> title;
    public final Provider<String> partner;
    public final Provider<Boolean> value;
    public final Provider<Boolean> hideControlsProvider;

    public PlayerViewModelFactory(InstanceFactory context, SwitchingProvider schedulerProvider, DependencyFactory documentRepository, Provider documentIdProvider, Provider autoPlayProvider, Provider searchTermProvider, Provider audioProvider, Provider hideControlsProvider) {
        this.context = context;
        this.schedulerProvider = schedulerProvider;
        this.documentRepository = documentRepository;
        this.documentIdProvider = documentIdProvider;
        this.title = autoPlayProvider;
        this.partner = searchTermProvider;
        this.value = audioProvider;
        this.hideControlsProvider = hideControlsProvider;
    }

    @Override
    public final Object get() {
        // The casts assume the injected factories yield these types; a wrong binding fails here
        // with ClassCastException.
        Application application = (Application) this.context.get();
        AppRepository appRepository = (AppRepository) this.schedulerProvider.get();
        DocumentRepository repository = (DocumentRepository) this.documentRepository.get();
        String documentId = this.documentIdProvider.get();
        // Unboxing throws if a Boolean provider yields null. The view model's constructor rejects
        // a null documentId.
        boolean autoPlay = this.title.get().booleanValue();
        String searchTerm = this.partner.get();
        boolean audio = this.value.get().booleanValue();
        boolean hideControls = this.hideControlsProvider.get().booleanValue();
        // Swapping any two boolean arguments still compiles, so this order has to match
        // PlayerViewModel's parameter list.
        return new PlayerViewModel(application, appRepository, repository, documentId, autoPlay, searchTerm, audio, hideControls);
    }
}
