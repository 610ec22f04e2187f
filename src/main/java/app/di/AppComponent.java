/*
 * Root dependency graph of the app. The constructor wires the application-wide providers in
 * dependency order, from the application object through context, Moshi, preferences and session to
 * the HTTP client, Retrofit, the API service and the database; most are wrapped in DoubleCheck so
 * each yields one shared instance. Index-switched provider fields supply per-activity injector
 * factories, and inject() registers them in the application's DispatchingAndroidInjector, keyed by
 * activity class. Child injectors read these public fields directly to reach shared bindings.
 * Instances come from Builder, which requires the application.
 */
package app.di;

import app.data.api.ApiService;
import app.search.linked.ApiServiceProvider;
import app.player.DatabaseBuilder;
import app.player2.ServiceFactory;
import app.ui.callbacks.ExtraSupplier;
import periodic.days.SwitchingProvider;
import android.content.Context;

import app.core.AppModule;

import app.data.api.SessionRepository;
import app.di.modules.HttpModule;
import app.di.modules.ModuleFactory;
import app.di.modules.NetworkModule;
import app.di.modules.ServiceModule;
import app.di.modules.SettingsFactory;
import app.di.modules.StorageModule;
import app.di.providers.DependencyFactory;
import app.di.providers.ServiceProvider;
import app.navigation.PreferencesHolder;
import app.theme.ThemeModule;
import app.network.RestClientFactory;
import app.session.SessionRepositoryFactory;
import com.torlerex.TorlerexApplication;
import com.torlerex.data.db.Database;
import com.torlerex.di.module.GlideModule;
import com.torlerex.ui.category.CategoryActivity;
import com.torlerex.ui.day.DayActivity;
import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.home.player.details.PlayerDetailsActivity;
import com.torlerex.ui.home.player.details.info.InfoActivity;
import com.torlerex.ui.month.MonthActivity;
import com.torlerex.ui.periodic.PeriodicActivity;
import com.torlerex.ui.refine.RefineActivity;
import com.torlerex.ui.splash.SplashActivity;
import com.torlerex.ui.type.TypeActivity;
import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class AppComponent {

    /**
     * Declared first because field initializers run in textual order before the constructor body;
     * the provider fields below capture self as they are created, and declaring it later would
     * hand them null.
     */
    public final AppComponent self = this;

    /**
     * Each class pairs with an index that picks the factory its get() returns; for example
     * apiProvider (index 0) yields HomeSplashPeriodicInjectorFactory 0, while apiProvider2 (index
     * 2) falls to the default case and yields CategoryInfoInjectorFactory 1.
     */
    public final ApiProvider apiProvider = new ApiProvider(self, 0);
    public final ApiProvider apiProvider2 = new ApiProvider(self, 2);
    public final NetworkProvider networkProvider = new NetworkProvider(self, 0);
    public final NetworkProvider networkProvider2 = new NetworkProvider(self, 1);
    public final ClientProvider clientProvider = new ClientProvider(self, 0);
    public final ClientProvider clientProvider2 = new ClientProvider(self, 1);

    public final javax.inject.Provider<OkHttpClient> httpClientProvider;
    public final javax.inject.Provider<com.bumptech.glide.RequestManager> glideProvider;

    public final javax.inject.Provider<PreferencesHolder> preferenceProvider;

    public final DependencyFactory gatewayProvider;

    /**
     * All three share AppServiceProvider: index 2 falls to the default
     * CategoryInfoInjectorFactory, 1 gives HomeSplashPeriodicInjectorFactory, and 0 gives the
     * TypeActivity branch of ActivitySubcomponentFactory.
     */
    public final AppServiceProvider useCaseProvider = new AppServiceProvider(self, 2);
    public final AppServiceProvider appServiceProvider = new AppServiceProvider(self, 1);
    public final AppServiceProvider cacheProvider = new AppServiceProvider(self, 0);
    /**
     * Reuses ApiProvider with index 1, which yields a DayMonthRefineInjectorFactory; inject()
     * registers it for MonthActivity.
     */
    public final ApiProvider repositoryProvider = new ApiProvider(self, 1);
    public final javax.inject.Provider<HttpLoggingInterceptor> interceptorProvider;
    public final javax.inject.Provider<Database> databaseProvider;
    public final javax.inject.Provider<Retrofit> restClientProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() goes straight to the SwitchingProvider; the
     * view-model factories of the child injectors receive it.
     */
    public final SwitchingProvider apiProvider3;
    public final javax.inject.Provider<SessionRepository> sessionProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<ApiService> authProvider;
    public final javax.inject.Provider<Moshi> settingsProvider;
    public final ServiceFactory dataFactory;
    /**
     * Holds the TorlerexApplication passed to the constructor; the view-model factories built by
     * the child injectors take it as their first argument.
     */
    public final dagger.internal.InstanceFactory activityHolder;

    public AppComponent(AppModule contextModule, NetworkModule networkModule, HttpModule httpModule,
            StorageModule storageModule, ServiceModule serviceModule, GlideModule glideModule,
            StorageModule databaseModule, ThemeModule providerModule, final TorlerexApplication application) {

        // Order matters: each provider below is built from providers assigned above it, and the
        // interceptor comes first because the HTTP client provider needs it.
        this.interceptorProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(7, httpModule));

        // The cast is needed because create returns the Factory interface type, while the field is
        // declared as InstanceFactory.
        this.activityHolder = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(application);

        // Context is derived from the application holder and cached; the preferences, session,
        // Glide, Retrofit and database providers all take this contextProvider.
        this.contextProvider = dagger.internal.DoubleCheck.provider(new ExtraSupplier(contextModule, activityHolder, 6));

        this.settingsProvider = dagger.internal.DoubleCheck.provider(new SettingsFactory());

        // Preferences need both context and Moshi, so both providers must already be assigned
        // here.
        this.preferenceProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(storageModule, contextProvider, settingsProvider));

        // The session repository depends on preferences and context, and the HTTP client below
        // depends on it.
        this.sessionProvider = dagger.internal.DoubleCheck.provider(new SessionRepositoryFactory(httpModule, preferenceProvider, contextProvider));

        // One cached OkHttpClient combines the logging interceptor and the session repository;
        // userSession() returns this same instance.
        this.httpClientProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(httpModule, interceptorProvider, sessionProvider));

        this.glideProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(glideModule, contextProvider));

        this.apiProvider3 = new SwitchingProvider(11, providerModule);

        // Retrofit is built from the shared client, Moshi and context, and the API service below
        // is created from it.
        this.restClientProvider = dagger.internal.DoubleCheck.provider(new RestClientFactory(networkModule, httpClientProvider, settingsProvider, contextProvider));

        this.authProvider = dagger.internal.DoubleCheck.provider(new ApiServiceProvider(networkModule, restClientProvider, 1));

        this.databaseProvider = dagger.internal.DoubleCheck.provider(new DatabaseBuilder(databaseModule, contextProvider, 2));

        // gatewayProvider and dataFactory are built from the same three providers (API service,
        // preferences, database) and neither is DoubleCheck-wrapped.
        this.gatewayProvider = new DependencyFactory(authProvider, preferenceProvider, databaseProvider);

        this.dataFactory = new ServiceFactory(authProvider, preferenceProvider, databaseProvider);

    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the Application's injector with the factories of the ten activities. */
    public void inject(TorlerexApplication application) {
        // Each activity class maps to the provider whose factory builds its injector; a class
        // missing from the map cannot be injected by this dispatcher. build() rejects duplicate
        // keys, and the second, empty map is the string-keyed variant, which is not used.
        application.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(
                ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10)
                        .put(HomeActivity.class, apiProvider)
                        .put(SplashActivity.class, networkProvider)
                        .put(PlayerDetailsActivity.class, clientProvider)
                        .put(PeriodicActivity.class, appServiceProvider)
                        .put(MonthActivity.class, repositoryProvider)
                        .put(DayActivity.class, networkProvider2)
                        .put(RefineActivity.class, clientProvider2)
                        .put(CategoryActivity.class, useCaseProvider)
                        .put(InfoActivity.class, apiProvider2)
                        .put(TypeActivity.class, cacheProvider).build(),
                ImmutableMap.of());
    }

    /**
     * Returns the cached client, so repeated calls give the same OkHttpClient instance.
     */
    public OkHttpClient userSession() {
        return httpClientProvider.get();
    }

    /**
     * Same caching as above: one PreferencesHolder per component.
     */
    public PreferencesHolder preference() {
        return preferenceProvider.get();
    }

    /**
     * Only the application is configurable; build() creates every module fresh.
     */
    public static final class Builder {
        private TorlerexApplication application;

        public Builder application(TorlerexApplication application) {
            this.application = application;
            return this;
        }

        public AppComponent build() {
            // Fails fast with IllegalStateException naming the application class when
            // application() was never called or was given null.
            if (application == null) {
                throw new IllegalStateException(TorlerexApplication.class.getCanonicalName() + " must be set");
            }
            // Argument order must match the constructor parameters; two separate StorageModule
            // instances fill the storageModule and databaseModule slots, and the ServiceModule is
            // passed into the serviceModule slot.
            return new AppComponent(new AppModule(), new NetworkModule(), new HttpModule(), new StorageModule(),
                    new ServiceModule(), new GlideModule(), new StorageModule(), new ThemeModule(), application);
        }
    }
}
