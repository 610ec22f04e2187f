/*
 * Serves as the parent injector for HomeActivity and the fragments it hosts. The constructor
 * creates thirteen fragment providers, each a ServiceProvider1 to 4 holding this injector and a
 * kind. It also builds a memoized title string read from the activity, and the NavViewModel
 * provider that fragment injectors reuse through searchInjectorProvider. inject gives the activity
 * a dispatching injector whose map routes ten activity classes to AppComponent providers and
 * thirteen fragment classes to the providers built here. The factories those providers create
 * receive this injector as owner.self, which is how fragment injectors reach its fields.
 */
package app.di;

import dagger.internal.InstanceFactory;
import app.ui.callbacks.DocumentViewModelFactory;
import app.ui.callbacks.ExtraSupplier;
import app.ui.callbacks.ProviderFactory;
import app.home.HomeModule;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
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
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class HomeActivityInjector implements AndroidInjector<HomeActivity> {

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * ServiceProviders below receive this. They pass it on to every factory they create.
     */
    public final HomeActivityInjector self = this;
    public final AppComponent appComponent;
    /**
     * Each fragment provider pairs one ServiceProvider class with a kind, and its get builds a new
     * factory on every call. For example, homeFragmentProvider is ServiceProvider1 with kind 1,
     * whose get returns a TertiaryFragmentFactory with 0x01.
     */
    public final ServiceProvider1 homeFragmentProvider;
    public final ServiceProvider2 searchFragmentProvider;
    public final ServiceProvider3 playerFragmentProvider;
    public final ServiceProvider4 favFragmentProvider;
    public final ServiceProvider1 otherFragmentProvider;
    public final ServiceProvider2 cguFragmentProvider;
    public final ServiceProvider3 letterFragmentProvider;
    public final ServiceProvider4 whoFragmentProvider;
    public final ServiceProvider1 linkedDocumentFragmentProvider;
    public final ServiceProvider1 videoFragmentProvider;
    public final ServiceProvider2 imageFragmentProvider;
    public final ServiceProvider3 audioFragmentProvider;
    public final ServiceProvider4 languageFragmentProvider;
    public final Provider<String> titleProvider;
    public final ProviderFactory searchInjectorProvider;

    public HomeActivityInjector(AppComponent appComponent, HomeModule module, HomeActivity homeActivity) {
        this.appComponent = appComponent;

        // These providers read owner.appComponent and owner.self only when get runs, not here.
        // appComponent is already assigned above.
        homeFragmentProvider = new ServiceProvider1(this, 1);
        searchFragmentProvider = new ServiceProvider2(this, 1);
        playerFragmentProvider = new ServiceProvider3(this, 1);
        favFragmentProvider = new ServiceProvider4(this, 1);
        otherFragmentProvider = new ServiceProvider1(this, 2);
        cguFragmentProvider = new ServiceProvider2(this, 2);
        letterFragmentProvider = new ServiceProvider3(this, 2);
        whoFragmentProvider = new ServiceProvider4(this, 2);
        linkedDocumentFragmentProvider = new ServiceProvider1(this, 3);
        videoFragmentProvider = new ServiceProvider1(this, 0);
        imageFragmentProvider = new ServiceProvider2(this, 0);
        audioFragmentProvider = new ServiceProvider3(this, 0);
        languageFragmentProvider = new ServiceProvider4(this, 0);

        // Memoized, so every NavViewModel built from searchInjectorProvider shares the one title
        // string taken from the activity.
        titleProvider = DoubleCheck.provider(new ExtraSupplier(module, InstanceFactory.create(homeActivity), 0));

        // Not wrapped in DoubleCheck. Fragment injectors put this same provider object under
        // NavViewModel in their own view-model factories, so it must stay a public field.
        searchInjectorProvider = new ProviderFactory(module, new DocumentViewModelFactory(
                appComponent.activityHolder, appComponent.apiProvider3, appComponent.gatewayProvider,
                titleProvider
        ), 0);
    }

    @Override
    public void inject(HomeActivity instance) {
        // A new Lazy is created on each inject. glideProvider is not called until the activity
        // first reads it.
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // The builder is sized for 0x17 = 23 entries, matching the 10 activity and 13 fragment
        // puts below. build throws IllegalArgumentException if the same class is put twice, so
        // adding a class means adding exactly one entry. The second, empty map gives the
        // dispatcher no string-keyed factories.
        instance.fragmentDispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(
                ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(0x17)
                        .put(HomeActivity.class, appComponent.apiProvider)
                        .put(SplashActivity.class, appComponent.networkProvider)
                        .put(PlayerDetailsActivity.class, appComponent.clientProvider)
                        .put(PeriodicActivity.class, appComponent.appServiceProvider)
                        .put(MonthActivity.class, appComponent.repositoryProvider)
                        .put(DayActivity.class, appComponent.networkProvider2)
                        .put(RefineActivity.class, appComponent.clientProvider2)
                        .put(CategoryActivity.class, appComponent.useCaseProvider)
                        .put(InfoActivity.class, appComponent.apiProvider2)
                        .put(TypeActivity.class, appComponent.cacheProvider)
                        .put(HomeFragment.class, homeFragmentProvider)
                        .put(SearchFragment.class, searchFragmentProvider)
                        .put(PlayerFragment.class, playerFragmentProvider)
                        .put(FavFragment.class, favFragmentProvider)
                        .put(OtherFragment.class, otherFragmentProvider)
                        .put(CguFragment.class, cguFragmentProvider)
                        .put(LetterFragment.class, letterFragmentProvider)
                        .put(WhoFragment.class, whoFragmentProvider)
                        .put(LinkedDocumentFragment.class, linkedDocumentFragmentProvider)
                        .put(VideoFragment.class, videoFragmentProvider)
                        .put(ImageFragment.class, imageFragmentProvider)
                        .put(AudioFragment.class, audioFragmentProvider)
                        .put(LanguageAppFragment.class, languageFragmentProvider).build()
                , ImmutableMap.of()
        );
        // The map holds a single NavViewModel entry, which is the same provider the hosted
        // fragment injectors share.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, searchInjectorProvider)
        );
    }
}
