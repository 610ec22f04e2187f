/*
 * Builds a view model from three injected providers. Id 0 gives FavoritesViewModel, built from the
 * Application, the AppRepository returned by the second provider and a DocumentRepository from the
 * third provider, which then has to be a DependencyFactory. Any other id gives a
 * VisibilityListener, built from the same Application and AppRepository plus a String taken from
 * the third provider. Each get call creates a new instance, and a provider that returns the wrong
 * type fails with a ClassCastException.
 */
package favorites;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.common.AppRepository;
import app.di.providers.DependencyFactory;
import periodic.days.SwitchingProvider;
import repository.DocumentRepository;
import app.player.ui.VisibilityListener;

public final class FavoritesFactory implements Factory<Object> {
    public final InstanceFactory appModule;
    public final SwitchingProvider schedulers;
    public final Provider repositoryProvider;
    public final int switchId;

    public FavoritesFactory(InstanceFactory appModule, SwitchingProvider schedulerProvider, Provider provider, int switchId) {
        this.switchId = switchId;
        this.appModule = appModule;
        this.schedulers = schedulerProvider;
        this.repositoryProvider = provider;
    }

    // The switch id selects which view model this factory builds.
    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                Application application = (Application) this.appModule.get();
                AppRepository appRepository = (AppRepository) this.schedulers.get();
                Object obj = ((DependencyFactory) this.repositoryProvider).get();
                DocumentRepository documentRepository = (DocumentRepository) obj;
                return new FavoritesViewModel(application, appRepository, documentRepository);
            }
            default: {
                final Application application = (Application) appModule.get();
                final AppRepository appRepository = (AppRepository) schedulers.get();

                String value = (String) repositoryProvider.get();

                return new VisibilityListener(application, appRepository, value);
            }
        }
    }
}
