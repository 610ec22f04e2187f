package favorites;

import android.app.Application;

import F5.b_2;
import F5.c_2;
import H5.a_2;
import common.AppRepository;
import data.RepositoryProvider;
import di.SchedulerProvider;
import repository.DocumentRepository;
import visibility.VisibilityListener;

/**
 * Injection factory shared by two view models; switchId chooses which is built, and both read the
 * same three dependency fields.
 */
public final class FavoritesFactory implements b_2 {
    public final c_2 appModule;
    public final SchedulerProvider schedulers;
    public final a_2 repositoryProvider;
    public final int switchId;

    public FavoritesFactory(c_2 appModule, SchedulerProvider schedulerProvider, a_2 provider, int switchId) {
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
                Application application = (Application) this.appModule.a;
                AppRepository appRepository = (AppRepository) this.schedulers.get();
                // The same provider field is read as a DocumentRepository here, so the provider
                // wired in must match the switchId.
                Object obj = ((RepositoryProvider) this.repositoryProvider).get();
                DocumentRepository documentRepository = (DocumentRepository) obj;
                return new FavoritesViewModel(application, appRepository, documentRepository);
            }
            // Any switchId other than 0 builds a VisibilityListener, and repositoryProvider must
            // then yield a String or the cast throws.
            default: {
                final Application application = (Application) appModule.a;
                final AppRepository appRepository = (AppRepository) schedulers.get();

                String value = (String) repositoryProvider.get();

                return new VisibilityListener(application, appRepository, value);
            }
        }
    }
}
