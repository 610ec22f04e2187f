/*
 * Injector for PlayerDetailsActivity that also serves as parent of its fragment injectors. The
 * constructor derives five cached values from the activity through an AnalyticsModule and combines
 * them with app-wide bindings into the PlayerViewModel presenter, which fragment injectors reuse
 * through presenterProvider. inject() gives the activity lazy Glide, a DispatchingAndroidInjector
 * for its fragments, and a view-model factory. That injector's map joins the ten activity
 * providers from AppComponent with thirteen fragment providers held here, each an index-switched
 * class that takes this component as owner and returns a new fragment injector factory on each
 * get().
 */
package app.di;

import periodic.days.IntentExtraProvider;
import app.ui.callbacks.ExtraSupplier;
import app.ui.callbacks.ProviderFactory;
import periodic.days.SwitchingProvider;
import app.analytics.AnalyticsModule;
import app.di.providers.ActivityArgProvider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.player.details.PlayerViewModel;
import app.player.details.PlayerViewModelFactory;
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

public final class PlayerDetailsComponent implements dagger.android.AndroidInjector {


    public final AppComponent component;
    /**
     * Must stay declared before the fragment provider fields: field initializers run in textual
     * order, so those providers would otherwise capture null. They read owner's other fields only
     * in get(), after construction has finished.
     */
    public final PlayerDetailsComponent self = this;
    public final javax.inject.Provider<String> titleProvider;
    public final javax.inject.Provider<Boolean> enabledProvider;
    public final javax.inject.Provider<String> subtitleProvider;
    public final javax.inject.Provider<Boolean> visibleProvider;
    public final javax.inject.Provider<Boolean> expandedProvider;
    /**
     * Not DoubleCheck-wrapped; fragment injectors such as AudioFragmentInjector map
     * PlayerViewModel to this same provider.
     */
    public final ProviderFactory presenterProvider;
    /**
     * Wraps the PlayerDetailsActivity being injected.
     */
    public final dagger.internal.Factory activityHolder;

    public PlayerDetailsComponent(
            AppComponent appComponent,
            final AnalyticsModule module,
            final PlayerDetailsActivity activity) {

        component = appComponent;

        // Must be assigned before the value providers below, which all take it.
        activityHolder = dagger.internal.InstanceFactory.create(activity);

        // Each value provider is DoubleCheck-wrapped, so a value is computed on the first get()
        // and then reused by every PlayerViewModel built through this component.
        this.titleProvider = dagger.internal.DoubleCheck.provider(new IntentExtraProvider(
                    module,
                    activityHolder,
                    1));

        this.enabledProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(4, module));

        this.subtitleProvider = dagger.internal.DoubleCheck.provider(new ExtrasProvider(
                module,
                this.activityHolder,
                0));

        this.visibleProvider = dagger.internal.DoubleCheck.provider(new ActivityArgProvider(
                module,
                this.activityHolder,
                2));

        this.expandedProvider = dagger.internal.DoubleCheck.provider(new ExtraSupplier(
                module,
                this.activityHolder,
                2));

        // The presenter receives the application holder, apiProvider3 and the gateway from
        // AppComponent, followed by the five activity-derived providers in the order the factory's
        // constructor takes them.
        this.presenterProvider = new ProviderFactory(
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


    @Override
    public void inject(Object o) {
        // o must be a PlayerDetailsActivity, otherwise the cast throws ClassCastException.
        PlayerDetailsActivity instance = (PlayerDetailsActivity) o;

        // Lazy, so Glide's cached RequestManager is not fetched until first use.
        instance.requestManagers = dagger.internal.DoubleCheck.lazy(component.glideProvider);

        // AndroidInjector factories keyed by the activity or fragment class they inject
        // The capacity is 23, which is 10 activity entries plus 13 fragment entries.
        com.google.common.collect.ImmutableMap.Builder<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> builder =
                com.google.common.collect.ImmutableMap.builderWithExpectedSize(23);
        // Repeats the ten activity entries from AppComponent.inject with the same provider fields,
        // so this map covers them too.
        builder.put(HomeActivity.class, component.apiProvider);
        builder.put(SplashActivity.class, component.networkProvider);
        builder.put(PlayerDetailsActivity.class, component.clientProvider);
        builder.put(PeriodicActivity.class, component.appServiceProvider);
        builder.put(MonthActivity.class, component.repositoryProvider);
        builder.put(DayActivity.class, component.networkProvider2);
        builder.put(RefineActivity.class, component.clientProvider2);
        builder.put(CategoryActivity.class, component.useCaseProvider);
        builder.put(InfoActivity.class, component.apiProvider2);
        builder.put(TypeActivity.class, component.cacheProvider);

        // The fragment provider fields are field initializers, already set before the constructor
        // body runs, so they are non-null here; for example homeFragmentProvider is
        // PresenterProvider 1, which returns SecondaryFragmentFactory 1.
        builder.put(HomeFragment.class, homeFragmentProvider);
        builder.put(SearchFragment.class, searchFragmentProvider);
        builder.put(PlayerFragment.class, playerFragmentProvider);
        builder.put(FavFragment.class, favFragmentProvider);
        builder.put(OtherFragment.class, otherFragmentProvider);
        builder.put(CguFragment.class, cguFragmentProvider);
        builder.put(LetterFragment.class, letterFragmentProvider);
        builder.put(WhoFragment.class, whoFragmentProvider);
        builder.put(LinkedDocumentFragment.class, linkedDocumentFragmentProvider);
        builder.put(VideoFragment.class, videoFragmentProvider);
        builder.put(ImageFragment.class, imageFragmentProvider);
        builder.put(AudioFragment.class, audioFragmentProvider);
        builder.put(LanguageAppFragment.class, languageFragmentProvider);

        // build() throws IllegalArgumentException if a class was put twice, so each activity and
        // fragment class may appear only once.
        com.google.common.collect.ImmutableMap<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> map = builder.build();
        // The empty second map is the string-keyed variant, which is not used here.
        instance.fragmentDispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(map, com.google.common.collect.ImmutableMap.of());
        // The activity's own factory knows only PlayerViewModel; fragments that need other view
        // models get them from their own injectors.
        instance.viewModelFactory = new ViewModelFactory(com.google.common.collect.ImmutableMap.of(PlayerViewModel.class, presenterProvider));
    }

    /**
     * The class of each field picks the switch and its index the branch. Example:
     * audioFragmentProvider is RepositoryProvider 0, which returns FragmentSubcomponentFactory 0,
     * whose create() builds an AudioFragmentInjector.
     */
    public final PresenterProvider homeFragmentProvider = new PresenterProvider(self, 1);
    public final ViewModelProvider searchFragmentProvider = new ViewModelProvider(self, 1);
    public final RepositoryProvider playerFragmentProvider = new RepositoryProvider(self, 1);
    public final UseCaseProvider favFragmentProvider = new UseCaseProvider(self, 1);
    public final PresenterProvider otherFragmentProvider = new PresenterProvider(self, 2);
    public final ViewModelProvider cguFragmentProvider = new ViewModelProvider(self, 2);
    public final RepositoryProvider letterFragmentProvider = new RepositoryProvider(self, 2);
    public final UseCaseProvider whoFragmentProvider = new UseCaseProvider(self, 2);
    public final PresenterProvider linkedDocumentFragmentProvider = new PresenterProvider(self, 3);
    /**
     * Same index, different class, different result: PresenterProvider 0 gives
     * SecondaryFragmentFactory 4, while ViewModelProvider 0 gives the ImageFragmentInjector branch
     * of FragmentSubcomponentFactory.
     */
    public final PresenterProvider videoFragmentProvider = new PresenterProvider(self, 0);
    public final ViewModelProvider imageFragmentProvider = new ViewModelProvider(self, 0);
    public final RepositoryProvider audioFragmentProvider = new RepositoryProvider(self, 0);
    public final UseCaseProvider languageFragmentProvider = new UseCaseProvider(self, 0);

}
