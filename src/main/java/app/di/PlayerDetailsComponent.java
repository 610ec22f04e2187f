package app.di;

import app.analytics.AnalyticsModule;
import app.di.providers.ActivityArgProvider;
import app.di.providers.ModuleArgProvider;
import app.di.providers.ModuleProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.player.details.PlayerViewModel;
import app.player.details.PlayerViewModelFactory;
import app.ui.callbacks.CallbackProvider;
import app.ui.callbacks.CallbackValueProvider;
import com.torlerex.ui.category.CategoryActivity;
import com.torlerex.ui.day.DayActivity;
import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.home.cgu.CguFragment;
import com.torlerex.ui.home.fav.FavFragment;
import com.torlerex.ui.home.home.HomeFragment;
import com.torlerex.ui.home.language.LanguageAppFragment;
import com.torlerex.ui.home.letter.LetterFragment;
import com.torlerex.ui.home.other.OtherFragment;
import com.torlerex.ui.home.player.PlayerFragment;
import com.torlerex.ui.home.player.details.PlayerDetailsActivity;
import com.torlerex.ui.home.player.details.audio.AudioFragment;
import com.torlerex.ui.home.player.details.image.ImageFragment;
import com.torlerex.ui.home.player.details.info.InfoActivity;
import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.torlerex.ui.home.search.SearchFragment;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;
import com.torlerex.ui.home.who.WhoFragment;
import com.torlerex.ui.month.MonthActivity;
import com.torlerex.ui.periodic.PeriodicActivity;
import com.torlerex.ui.refine.RefineActivity;
import com.torlerex.ui.splash.SplashActivity;
import com.torlerex.ui.type.TypeActivity;

/**
 * Injects a PlayerDetailsActivity and owns the fragment providers used by its child injectors.
 * Those child injectors reach presenterProvider through this object.
 */
public final class PlayerDetailsComponent implements E5.a_2 {


    public final AppComponent component;
    /**
     * Declared before the fragment provider fields further down. Java runs field initializers in
     * textual order, so self is already set when those fields read it.
     */
    public final PlayerDetailsComponent self = this;
    public final H5.a_2<String> titleProvider;
    public final H5.a_2<Boolean> enabledProvider;
    public final H5.a_2<String> subtitleProvider;
    public final H5.a_2<Boolean> visibleProvider;
    public final H5.a_2<Boolean> expandedProvider;
    public final CallbackProvider presenterProvider;
    public final F5.c_2 activityHolder;

    public PlayerDetailsComponent(
            AppComponent appComponent,
            final AnalyticsModule module,
            final PlayerDetailsActivity activity) {

        component = appComponent;

        activityHolder = F5.c_2.a(activity);

        this.titleProvider = F5.a_2.b(new ModuleArgProvider(
                    module,
                    activityHolder,
                    1));

        this.enabledProvider = F5.a_2.b(new ModuleProvider(4, module));

        this.subtitleProvider = F5.a_2.b(new ExtrasProvider(
                module,
                this.activityHolder,
                0));

        this.visibleProvider = F5.a_2.b(new ActivityArgProvider(
                module,
                this.activityHolder,
                2));

        this.expandedProvider = F5.a_2.b(new CallbackValueProvider(
                module,
                this.activityHolder,
                2));

        // This must run after the five value providers above are assigned, since the factory
        // captures all of them.
        this.presenterProvider = new CallbackProvider(
                module,
                new PlayerViewModelFactory(
                    component.activityHolder,
                    component.apiProvider3,
                    component.gatewayProvider,
                    titleProvider,
                    enabledProvider,
                    subtitleProvider,
                    visibleProvider,
                    expandedProvider),
                3);
    }


    /**
     * The argument must be a PlayerDetailsActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void a(Object o) {
        PlayerDetailsActivity instance = (PlayerDetailsActivity) o;

        instance.requestManagers = F5.a_2.a(component.glideProvider);

        // Injector factories keyed by the activity or fragment class they inject
        h5.a_2.d(23, "expectedSize");
        // The capacity is 23, which is 10 activity entries plus 13 fragment entries. Adding an
        // entry means raising both this number and the one passed to the check above.
        t4.v_2.a_2 builder = new t4.v_2.a_2<>(23);
        // Each key must be unique in this map. Several keys share a provider class but use
        // different case indices.
        builder.b(HomeActivity.class, component.apiProvider);
        builder.b(SplashActivity.class, component.networkProvider);
        builder.b(PlayerDetailsActivity.class, component.clientProvider);
        builder.b(PeriodicActivity.class, component.appServiceProvider);
        builder.b(MonthActivity.class, component.repositoryProvider);
        builder.b(DayActivity.class, component.networkProvider2);
        builder.b(RefineActivity.class, component.clientProvider2);
        builder.b(CategoryActivity.class, component.useCaseProvider);
        builder.b(InfoActivity.class, component.apiProvider2);
        builder.b(TypeActivity.class, component.cacheProvider);

        // The fragment providers are instance fields, and they were initialized before the
        // constructor body ran, so none of them is null here.
        builder.b(HomeFragment.class, homeFragmentProvider);
        builder.b(SearchFragment.class, searchFragmentProvider);
        builder.b(PlayerFragment.class, playerFragmentProvider);
        builder.b(FavFragment.class, favFragmentProvider);
        builder.b(OtherFragment.class, otherFragmentProvider);
        builder.b(CguFragment.class, cguFragmentProvider);
        builder.b(LetterFragment.class, letterFragmentProvider);
        builder.b(WhoFragment.class, whoFragmentProvider);
        builder.b(LinkedDocumentFragment.class, linkedDocumentFragmentProvider);
        builder.b(VideoFragment.class, videoFragmentProvider);
        builder.b(ImageFragment.class, imageFragmentProvider);
        builder.b(AudioFragment.class, audioFragmentProvider);
        builder.b(LanguageAppFragment.class, languageFragmentProvider);

        t4.M_2 map = builder.a();
        // Fragments attached to this activity look up their injector in this class-keyed map.
        instance.fragmentDispatchingAndroidInjector = new E5.b_2<>(map, t4.M_2.t);
        // Only PlayerViewModel is registered here. AudioFragment adds its own view model on top of
        // this same provider.
        instance.viewModelFactory = new ViewModelFactory(t4.v_2.h(presenterProvider, PlayerViewModel.class));
    }

    public final PresenterProvider homeFragmentProvider = new PresenterProvider(self, 1);
    public final ViewModelProvider searchFragmentProvider = new ViewModelProvider(self, 1);
    public final RepositoryProvider playerFragmentProvider = new RepositoryProvider(self, 1);
    public final UseCaseProvider favFragmentProvider = new UseCaseProvider(self, 1);
    public final PresenterProvider otherFragmentProvider = new PresenterProvider(self, 2);
    public final ViewModelProvider cguFragmentProvider = new ViewModelProvider(self, 2);
    public final RepositoryProvider letterFragmentProvider = new RepositoryProvider(self, 2);
    public final UseCaseProvider whoFragmentProvider = new UseCaseProvider(self, 2);
    public final PresenterProvider linkedDocumentFragmentProvider = new PresenterProvider(self, 3);
    public final PresenterProvider videoFragmentProvider = new PresenterProvider(self, 0);
    public final ViewModelProvider imageFragmentProvider = new ViewModelProvider(self, 0);
    public final RepositoryProvider audioFragmentProvider = new RepositoryProvider(self, 0);
    public final UseCaseProvider languageFragmentProvider = new UseCaseProvider(self, 0);

}
