/*
 * Dagger factory that builds a new view model on each get call, chosen by kind: 0 yields a
 * HomeViewModel and any other value a ToolbarViewModel. The same four provider slots feed both
 * cases. What each slot must supply depends on kind, because get casts their results to different
 * types.
 */
package app.home;

import android.app.Application;

import com.torlerex.data.model.player.Dc;

import app.common.AppRepository;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import periodic.days.SwitchingProvider;
import app.di.providers.DependencyFactory;
import app.di.providers.FeatureProvider;
import repository.DocumentRepository;
import app.player3.ToolbarViewModel;

public final class ProviderFactory
        implements Factory<Object> {

    //<editor-fold desc="Arguments">
    public final InstanceFactory app;
    public final SwitchingProvider repository;
    public final Provider dataSource;
    public final Provider prefs;

    public final int kind;
    //</editor-fold>

    //<editor-fold desc="Lifecycle">

    public ProviderFactory(
            final InstanceFactory app,
            final SwitchingProvider repository,
            final Provider dataSource,
            final Provider prefs,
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
                // For kind 0 the dataSource slot must be a DependencyFactory that yields a
                // DocumentRepository, and prefs must be a FeatureProvider. Otherwise the casts
                // throw ClassCastException.
                final Application application = (Application) app.get();
                final AppRepository appRepository = (AppRepository) repository.get();
                final DocumentRepository documentRepository =
                        (DocumentRepository) ((DependencyFactory) dataSource).get();
                ((FeatureProvider) prefs).get();
                // On this path the last constructor argument is always true.
                return new HomeViewModel(
                        application,
                        appRepository,
                        documentRepository,
                        true
                );
            }
            default:
                // Here dataSource must yield a Dc and prefs must yield a String.
                return new ToolbarViewModel(
                        (Application) app.get(),
                        (AppRepository) repository.get(),
                        (Dc) dataSource.get(),
                        (String) prefs.get()
                );
        }
    }

    //</editor-fold>

}
