/*
 * Supplies RefineViewModel instances for dependency injection. The constructor only stores the
 * five providers. Each get() call asks every provider for its current value and passes the
 * results, in a fixed order, to a new view model.
 */
package refine;

import android.app.Application;

import app.common.AppRepository;

import com.torlerex.data.model.refine.Refine;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.DocumentRepository;

/**
 * Builds the refine screen's view model from the Application, the scheduler, the document
 * repository, the refine the screen was opened with and whether it loads at once.
 */
public final class RefineViewModelFactory implements Factory<RefineViewModel> {
    /**
     * The first three providers are raw. get() casts what they return to Application,
     * AppRepository and DocumentRepository, so a provider of another type fails only when get()
     * runs, with a ClassCastException.
     */
    public final Provider applicationHolder;
    public final Provider schedulerProvider;
    public final Provider documentRepositoryProvider;
    public final Provider<Refine> refineProvider;
    public final Provider<Boolean> shouldLoadProvider;

    public RefineViewModelFactory(Provider applicationHolder, Provider schedulerProvider, Provider documentRepositoryProvider,
            Provider<Refine> refineProvider, Provider<Boolean> shouldLoadProvider) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.refineProvider = refineProvider;
        this.shouldLoadProvider = shouldLoadProvider;
    }

    @Override
    public RefineViewModel get() {
        return new RefineViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get(),
                (DocumentRepository) documentRepositoryProvider.get(), refineProvider.get(), shouldLoadProvider.get());
    }
}
