/*
 * Returns a different object depending on switchId. Cases 0 to 3, 6 and 7 cast delegate to a
 * specific factory and return that factory's get result. Cases 4, 5, 9 and 10 return Boolean.TRUE,
 * case 8 returns a new SearchRefineAdapter, and any other id returns a new ThemeProvider. delegate
 * must have the type its branch casts to, or get throws ClassCastException.
 */
package periodic.days;

import app.adapter.AdapterModule;

import app.analytics.AnalyticsModule;

import app.cgu.CguViewModel;
import app.cgu.CguViewModelFactory;

import favorites.FavoritesFactory;
import favorites.FavoritesViewModel;

import app.home.HomeViewModel;
import app.home.ProviderFactory;

import app.navigation.ThemeProvider;

import app.player3.ToolbarViewModel;

import app.di.modules.PresenterModule;

import app.search.linked.LinkedDocumentViewModel;
import app.search.linked.LinkedDocumentProvider;

import app.theme.ThemeModule;

import app.ui.month.SearchRefineAdapter;

public final class SwitchingProvider implements dagger.internal.Factory {
    public final Object delegate;
    public final int switchId;

    public SwitchingProvider(int switchId, Object delegate) {
        this.switchId = switchId;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                return (ResultsViewModel) ((PeriodicViewModel_Factory) this.delegate).get();
            case 1:
                return (CguViewModel) ((CguViewModelFactory) this.delegate).get();
            case 2:
                return (FavoritesViewModel) ((FavoritesFactory) this.delegate).get();
            case 3:
                return (HomeViewModel) ((ProviderFactory) this.delegate).get();
            case 4:
                ((AnalyticsModule) this.delegate).getClass();
                return Boolean.TRUE;
            case 5:
                ((AdapterModule) this.delegate).getClass();
                return Boolean.TRUE;
            case 6:
                // Cases 3 and 6 both cast to ProviderFactory, so which view model comes back
                // depends on the factory instance supplied, not on the cast.
                return (ToolbarViewModel) ((ProviderFactory) this.delegate).get();
            case 7:
                return (LinkedDocumentViewModel) ((LinkedDocumentProvider) this.delegate).get();
            case 8:
                ((PresenterModule) this.delegate).getClass();
                // A new adapter is made on every call, so two calls to get never return the same
                // one.
                return new SearchRefineAdapter();
            case 9:
                ((AnalyticsModule) this.delegate).getClass();
                return Boolean.TRUE;
            case 10:
                ((AnalyticsModule) this.delegate).getClass();
                return Boolean.TRUE;
            default:
                ((ThemeModule) this.delegate).getClass();
                return new ThemeProvider();
        }
    }

    /**
     * Stores provider as delegate, so get applies the same casts to that provider object.
     */
    public SwitchingProvider(Object component, javax.inject.Provider provider, int switchId) {
        this.switchId = switchId;
        this.delegate = provider;
    }
}
