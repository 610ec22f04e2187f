package app.home;

import android.app.Application;

import com.torlerex.data.model.player.Dc;

import common.AppRepository;
import di.InstanceHolder;
import di.ObjectFactory;
import inject.ValueSource;
import modules.RepositoryProvider;
import app.di.providers.DependencyFactory;
import app.di.providers.FeatureProvider;
import repository.DocumentRepository;
import toolbar.ToolbarViewModel;

/**
 * Builds a view model; kind 0 gives HomeFragmentViewModel and any other value gives
 * ToolbarViewModel.
 */
public final class ProviderFactory
        implements ObjectFactory {

    //<editor-fold desc="Arguments">
    public final InstanceHolder app;
    /**
     * For kind 0 dataSource must be a DependencyFactory and prefs a FeatureProvider, or the casts
     * in get throw.
     */
    public final RepositoryProvider repository;
    public final ValueSource dataSource;
    public final ValueSource prefs;

    public final int kind;
    //</editor-fold>

    //<editor-fold desc="Lifecycle">

    public ProviderFactory(
            final InstanceHolder app,
            final RepositoryProvider repository,
            final ValueSource dataSource,
            final ValueSource prefs,
            final int kind
    ) {
        super();
        this.kind = kind;
        this.app = app;
        this.repository = repository;
        this.dataSource = dataSource;
        this.prefs = prefs;
    }

    //</editor-fold>

    //<editor-fold desc="Methods">
    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                // The holder's instance must be an Application; otherwise the cast throws.
                final Application application = (Application) app.instance;
                final AppRepository appRepository = (AppRepository) repository.get();
                final DocumentRepository documentRepository =
                        (DocumentRepository) ((DependencyFactory) dataSource).get();
                ((FeatureProvider) prefs).get();
                return new HomeFragmentViewModel(
                        application,
                        appRepository,
                        documentRepository,
                        true
                );
            }
            default:
                // Here dataSource must yield a Dc and prefs a String.
                return new ToolbarViewModel(
                        (Application) app.instance,
                        (AppRepository) repository.get(),
                        (Dc) dataSource.get(),
                        (String) prefs.get()
                );
        }
    }

    //</editor-fold>

}
