package app.di.providers;

import audio.AudioViewModel;
import app.audio.AudioViewModelProvider;
import app.di.InstanceProvider;
import app.info.InfoViewModel;
import app.info.InfoViewModelProvider;
import app.language.LanguageAdapter;
import app.network.HttpLogger;
import app.network.NetworkModule;
import image.PagerItems;
import app.pager.PagerItemsProvider;
import app.refine.RefineViewModel;
import app.refine.RefineViewModelProvider;
import app.service.ServiceModule;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Like FeatureProvider, id picks the built object and dependency must match the type cast in that
 * case.
 */
public final class ServiceProvider implements InstanceProvider {
    public final int id;
    public final Object dependency;

    public ServiceProvider(int id, Object obj) {
        this.id = id;
        this.dependency = obj;
    }

    public ServiceProvider(Object obj, InstanceProvider instanceProvider, int id) {
        this.id = id;
        this.dependency = instanceProvider;
    }

    @Override // app.di.InstanceProvider
    public Object get() {
        // The id selects which dependency this provider builds.
        switch (this.id) {
            case 0:
                ((ServiceModule) this.dependency).getClass();
                return new SearchRefineAdapter();
            case 1:
                ((ServiceModule) this.dependency).getClass();
                return new LanguageAdapter();
            case 2:
                return (AudioViewModel) ((AudioViewModelProvider) this.dependency).get();
            case 3:
                return (RefineViewModel) ((RefineViewModelProvider) this.dependency).get();
            case 4:
                return (PagerItems) ((PagerItemsProvider) this.dependency).get();
            case 5:
                ((ServiceModule) this.dependency).getClass();
                return Boolean.TRUE;
            case 6:
                return (InfoViewModel) ((InfoViewModelProvider) this.dependency).get();
            // Any id above 6 lands here; the module is cast only to check its type.
            default:
                ((NetworkModule) this.dependency).getClass();
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
                // BODY logs headers and full request and response bodies through HttpLogger.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                return interceptor;
        }
    }
}
