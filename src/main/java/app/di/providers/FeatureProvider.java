/*
 * Builds one UI object per id from a single stored dependency, which is either a module or another
 * provider. View model ids call that provider's get(). Adapter ids construct a new instance on
 * each call and use the module only to check that it is not null.
 */
package app.di.providers;

import search.ItemSearchRefineAdapter;
import app.analytics.AnalyticsModule;
import app.di.modules.FragmentModule;
import app.document.DocumentModule;
import javax.inject.Provider;
import app.ui.month.DocumentViewModel;
import app.ui.month.SearchViewModelFactory;
import app.player.PlayerAudioAdapter;
import app.language.LanguageViewModel;
import app.language.RefineViewModelFactory;
import app.search.SearchViewModel;
import app.letter.LetterProvider;
import app.letter.LetterViewModel;
import app.who.WhoViewModel;
import app.who.data.WhoModule;
import periodic.days.DayAdapter;

public final class FeatureProvider implements Provider {
    public final int id;
    /**
     * Its expected type depends on id, and a mismatch throws ClassCastException in get().
     */
    public final Object dependency;

    public FeatureProvider(int id, Object obj) {
        this.id = id;
        this.dependency = obj;
    }

    /**
     * The first argument is discarded, and only the provider and id are kept.
     */
    public FeatureProvider(Object obj, Provider instanceProvider, int id) {
        this.id = id;
        this.dependency = instanceProvider;
    }

    @Override // app.di.Provider
    public Object get() {
        // The id selects which dependency this provider builds.
        switch (this.id) {
            case 0:
                return (CategoryFilterViewModel) ((DependencyFactory) this.dependency).get();
            case 1:
                ((DocumentModule) this.dependency).getClass();
                // getClass() on the line above throws if the module is null, which is its only use
                // here.
                return new DayAdapter();
            case 2:
                ((FragmentModule) this.dependency).getClass();
                // Yields a constant true flag.
                return Boolean.TRUE;
            case 3:
                return (LanguageViewModel) ((RefineViewModelFactory) this.dependency).get();
            case 4:
                return (LetterViewModel) ((LetterProvider) this.dependency).get();
            case 5:
                ((AnalyticsModule) this.dependency).getClass();
                return new PlayerAudioAdapter();
            case 6:
                return (SearchViewModel) ((DependencyFactory) this.dependency).get();
            case 7:
                return (WhoViewModel) ((WhoModule) this.dependency).get();
            case 8:
                return (DocumentViewModel) ((SearchViewModelFactory) this.dependency).get();
            // Any id above 8 falls here, so an unknown id yields the periodical dates adapter instead of
            // failing.
            default:
                ((AnalyticsModule) this.dependency).getClass();
                // Returns a fresh instance on each call, so callers never share one.
                return new ItemSearchRefineAdapter();
        }
    }
}
