package app.di;

import android.content.Context;

import app.api.ApiClientFactory;
import app.data.DataFactory;
import app.data.api.ApiClient;
import app.data.api.SessionRepository;
import app.db.DatabaseFactory;
import app.di.modules.HttpModule;
import app.di.modules.ModuleFactory;
import app.di.modules.NetworkModule;
import app.di.modules.ServiceModule;
import app.di.modules.SettingsFactory;
import app.di.modules.StorageModule;
import app.di.providers.DependencyFactory;
import app.di.providers.ModuleProvider;
import app.di.providers.ServiceProvider;
import app.navigation.PreferencesHolder;
import app.network.RestClientFactory;
import app.session.SessionRepositoryFactory;
import app.ui.callbacks.CallbackValueProvider;
import com.torlerex.TorlerexApplication;
import com.torlerex.data.db.Database;
import com.torlerex.di.module.GlideModule;

/**
 * This is the application-wide graph. Activity and fragment injectors read its providers through
 * the component field they are given.
 */
public final class AppComponent {

    /**
     * Declared before the provider fields that follow. Java runs field initializers in textual
     * order, so those fields receive a non-null self.
     */
    public final AppComponent self = this;

    public final ApiProvider apiProvider = new ApiProvider(self, 0);
    public final ApiProvider apiProvider2 = new ApiProvider(self, 2);
    public final NetworkProvider networkProvider = new NetworkProvider(self, 0);
    public final NetworkProvider networkProvider2 = new NetworkProvider(self, 1);
    public final ClientProvider clientProvider = new ClientProvider(self, 0);
    public final ClientProvider clientProvider2 = new ClientProvider(self, 1);

    public final H5.a_2<z7.u_2> httpClientProvider;
    public final H5.a_2<com.bumptech.glide.l_2> glideProvider;

    public final H5.a_2<PreferencesHolder> preferenceProvider;

    public final DependencyFactory gatewayProvider;

    public final AppServiceProvider useCaseProvider = new AppServiceProvider(self, 2);
    public final AppServiceProvider appServiceProvider = new AppServiceProvider(self, 1);
    public final AppServiceProvider cacheProvider = new AppServiceProvider(self, 0);
    public final ApiProvider repositoryProvider = new ApiProvider(self, 1);
    public final H5.a_2<L7.a_2> interceptorProvider;
    public final H5.a_2<Database> databaseProvider;
    public final H5.a_2<O7.A_2> restClientProvider;
    public final ModuleProvider apiProvider3;
    public final H5.a_2<SessionRepository> sessionProvider;
    public final H5.a_2<Context> contextProvider;
    public final H5.a_2<ApiClient> authProvider;
    public final H5.a_2<A5.y_2> settingsProvider;
    public final DataFactory dataFactory;
    public final F5.c_2 activityHolder;

    public AppComponent(h5.a_2 contextModule, NetworkModule networkModule, HttpModule httpModule,
            StorageModule storageModule, ServiceModule serviceModule, GlideModule glideModule,
            StorageModule databaseModule, h5.a_2 providerModule, final TorlerexApplication application) {

        // The assignment order below follows the dependencies. Each provider is built only after
        // every provider it takes, since reading a blank final earlier would not compile.
        this.interceptorProvider = F5.a_2.b(new ServiceProvider(7, httpModule));

        this.activityHolder = F5.c_2.a(application);

        // The context provider depends on activityHolder, so the application must be wrapped
        // first.
        this.contextProvider = F5.a_2.b(new CallbackValueProvider(contextModule, activityHolder, 6));

        this.settingsProvider = F5.a_2.b(new SettingsFactory());

        // Needs contextProvider and settingsProvider, so it has to stay after both.
        this.preferenceProvider = F5.a_2.b(new DataFactory(storageModule, contextProvider, settingsProvider));

        this.sessionProvider = F5.a_2.b(new SessionRepositoryFactory(httpModule, preferenceProvider, contextProvider));

        // Needs interceptorProvider and sessionProvider, which are assigned above it.
        this.httpClientProvider = F5.a_2.b(new ModuleFactory(httpModule, interceptorProvider, sessionProvider));

        this.glideProvider = F5.a_2.b(new ModuleFactory(glideModule, contextProvider));

        this.apiProvider3 = new ModuleProvider(11, providerModule);

        // Needs httpClientProvider and settingsProvider.
        this.restClientProvider = F5.a_2.b(new RestClientFactory(networkModule, httpClientProvider, settingsProvider));

        this.authProvider = F5.a_2.b(new ApiClientFactory(networkModule, restClientProvider, 1));

        this.databaseProvider = F5.a_2.b(new DatabaseFactory(databaseModule, contextProvider, 2));

        // Both gatewayProvider and dataFactory take the same three providers, so auth, preferences
        // and database must all exist first.
        this.gatewayProvider = new DependencyFactory(authProvider, preferenceProvider, databaseProvider);

        this.dataFactory = new DataFactory(authProvider, preferenceProvider, databaseProvider);

    }
}
