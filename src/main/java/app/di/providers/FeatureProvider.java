package app.di.providers;

import app.analytics.AnalyticsTracker;
import app.core.AppModule;
import app.di.InstanceProvider;
import app.ui.month.DocumentViewModel;
import app.document.DocumentViewModelProvider;
import app.feature.FeatureModule;
import app.format.DateFormatter;
import app.language.LanguageViewModel;
import app.language.LanguageViewModelProvider;
import app.search.SearchViewModel;
import app.session.SessionManager;
import app.session.SessionProvider;
import app.session.repository.SessionRepository;
import app.util.PlayerController;

/**
 * Each instance yields one kind of object, chosen by id; dependency must be of the type the
 * matching case casts to, or get throws ClassCastException.
 */
public final class FeatureProvider implements InstanceProvider {
    public final int id;
    public final Object dependency;

    public FeatureProvider(int id, Object obj) {
        this.id = id;
        this.dependency = obj;
    }

    /**
     * The Object argument is dropped; only the provider is kept as the dependency.
     */
    public FeatureProvider(Object obj, InstanceProvider instanceProvider, int id) {
        this.id = id;
        this.dependency = instanceProvider;
    }

    @Override // app.di.InstanceProvider
    public Object get() {
        // The id selects which dependency this provider builds.
        switch (this.id) {
            case 0:
                return (CategoryFilterViewModel) ((DependencyFactory) this.dependency).get();
            case 1:
                ((AppModule) this.dependency).getClass();
                return new PlayerController();
            case 2:
                ((AppModule) this.dependency).getClass();
                return Boolean.TRUE;
            case 3:
                return (LanguageViewModel) ((LanguageViewModelProvider) this.dependency).get();
            case 4:
                return (SessionManager) ((SessionProvider) this.dependency).get();
            case 5:
                ((FeatureModule) this.dependency).getClass();
                return new DateFormatter();
            case 6:
                return (SearchViewModel) ((DependencyFactory) this.dependency).get();
            case 7:
                return (SessionRepository) ((SessionProvider) this.dependency).get();
            case 8:
                return (DocumentViewModel) ((DocumentViewModelProvider) this.dependency).get();
            // Any id above 8 falls here, so an unknown id yields an AnalyticsTracker instead of
            // failing.
            default:
                ((FeatureModule) this.dependency).getClass();
                return new AnalyticsTracker();
        }
    }
}
