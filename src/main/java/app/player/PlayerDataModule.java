/*
 * Creates a new PlayerViewModel on each get, asking all five providers at that moment, so every
 * view model gets the current Application, scheduler, Glide request manager, document repository
 * and mode flag, and none of them is shared through this factory.
 */
package app.player;

import android.app.Application;

import app.common.AppRepository;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.DocumentRepository;

/**
 * Builds the reader tab's view model from the Application, the scheduler, Glide, the document
 * repository and whether the tab opens in search mode.
 */
public final class PlayerDataModule implements Factory<PlayerViewModel> {
    public final Provider applicationHolder;
    public final Provider schedulerProvider;
    public final Provider<RequestManager> glideProvider;
    public final Provider documentRepositoryProvider;
    public final Provider<Boolean> modeProvider;

    public PlayerDataModule(Provider applicationHolder, Provider schedulerProvider, Provider<RequestManager> glideProvider,
            Provider documentRepositoryProvider, Provider<Boolean> modeProvider) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.glideProvider = glideProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.modeProvider = modeProvider;
    }

    @Override
    public PlayerViewModel get() {
        // The application, scheduler and repository providers are raw and cast here, so a provider
        // of the wrong type fails only when get runs, not when the factory is built.
        return new PlayerViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get(),
                glideProvider.get(), (DocumentRepository) documentRepositoryProvider.get(), modeProvider.get());
    }
}
