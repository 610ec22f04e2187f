/*
 * Builds one object per id from a single stored dependency, either a module or another provider.
 * Ids 2, 3, 4 and 6 return that provider's get(). Ids 0, 1 and 5 build a new value after a null
 * check on the module. Any other id yields an OkHttp logging interceptor.
 */
package app.di.providers;

import audio.AudioViewModel;
import audio.AudioViewModelFactory;
import app.other.OtherModule;
import javax.inject.Provider;
import app.info.InfoViewModel;
import app.ui.type.TypeViewModel;
import app.ui.type.TypeViewModelFactory;
import app.language.LanguageAdapter;
import app.network.HttpLogger;
import app.di.modules.HttpModule;
import app.di.modules.PresenterModule;
import app.di.view.ViewModule;
import app.modules.BaseModule;
import image.PagerItems;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ServiceProvider implements Provider {
    public final int id;
    public final Object dependency;

    public ServiceProvider(int id, Object obj) {
        this.id = id;
        this.dependency = obj;
    }

    /**
     * The first argument is discarded.
     */
    public ServiceProvider(Object obj, Provider instanceProvider, int id) {
        this.id = id;
        this.dependency = instanceProvider;
    }

    @Override // app.di.Provider
    public Object get() {
        // The id selects which dependency this provider builds.
        switch (this.id) {
            case 0:
                ((BaseModule) this.dependency).getClass();
                return new SearchRefineAdapter();
            case 1:
                ((ViewModule) this.dependency).getClass();
                return new LanguageAdapter();
            case 2:
                return (InfoViewModel) ((OtherModule) this.dependency).get();
            case 3:
                return (AudioViewModel) ((AudioViewModelFactory) this.dependency).get();
            case 4:
                return (PagerItems) ((image.ViewModelProvider) this.dependency).get();
            case 5:
                ((PresenterModule) this.dependency).getClass();
                // Yields a constant true flag.
                return Boolean.TRUE;
            case 6:
                return (TypeViewModel) ((TypeViewModelFactory) this.dependency).get();
            default:
                ((HttpModule) this.dependency).getClass();
                // The interceptor passes each log line it writes to HttpLogger.
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
                // BODY level logs request and response lines, headers and bodies.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                return interceptor;
        }
    }
}
