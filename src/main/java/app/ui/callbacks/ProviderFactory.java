/*
 * Acts as one Provider whose get() output depends on index. Some cases forward to the wrapped
 * factory and cast what it returns. Others create a fresh adapter, or return a constant, on each
 * call. In those cases they touch delegate only through getClass(), which throws if it is null.
 */
package app.ui.callbacks;

import app.adapter.AdapterModule;

import app.analytics.AnalyticsModule;

import app.player.PlayerSearchAdapter;
import app.player.PlayerViewModel;
import app.player.PlayerDataModule;

import app.player.details.PlayerViewModelFactory;

import favorites.FavoritesFactory;

import image.ViewModelProvider;

import app.modules.BaseModule;

import refine.RefineViewModel;
import refine.RefineViewModelFactory;

import app.search.historic.SearchHistoricAdapter;

import search.ListViewModel;

import splash.SplashViewModel;

import app.ui.splash.SplashViewModelFactory;

import app.ui.type.TypeAdapter;

import app.player.ui.VisibilityListener;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    /**
     * Cases 0 to 9 are explicit. Any other value builds a TypeAdapter.
     */
    public final int index;
    /**
     * Its runtime type must match what index expects, or get() throws ClassCastException.
     */
    public final Object delegate;

    public ProviderFactory(int i, Object obj) {
        this.index = i;
        this.delegate = obj;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return (NavViewModel) ((DocumentViewModelFactory) this.delegate).get();
            case 1:
                return (PlayerViewModel) ((PlayerDataModule) this.delegate).get();
            case 2:
                ((AnalyticsModule) this.delegate).getClass();
                // Returns a new adapter on every call. The module is only null-checked.
                return new PlayerSearchAdapter();
            case 3:
                return (app.player.details.PlayerViewModel) ((PlayerViewModelFactory) this.delegate).get();
            case 4:
                ((AdapterModule) this.delegate).getClass();
                // This index always yields Boolean.TRUE.
                return Boolean.TRUE;
            case 5:
                return (VisibilityListener) ((FavoritesFactory) this.delegate).get();
            case 6:
                ((BaseModule) this.delegate).getClass();
                return new SearchHistoricAdapter();
            case 7:
                return (ListViewModel) ((ViewModelProvider) this.delegate).get();
            case 8:
                return (RefineViewModel) ((RefineViewModelFactory) this.delegate).get();
            case 9:
                return (SplashViewModel) ((SplashViewModelFactory) this.delegate).get();
            default:
                ((AdapterModule) this.delegate).getClass();
                // Like cases 2 and 6, this returns a new instance on each call rather than a
                // shared one.
                return new TypeAdapter();
        }
    }

    /**
     * Sets the same two fields as the first constructor, with the arguments in a different order.
     */
    public ProviderFactory(Object obj, Provider provider, int i) {
        this.index = i;
        this.delegate = provider;
    }
}
