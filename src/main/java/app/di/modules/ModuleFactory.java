package app.di.modules;

import android.content.Context;

import app.data.api.SessionRepository;

import com.bumptech.glide.Glide;
import com.torlerex.di.module.GlideModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.NetworkError;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One factory for two bindings, fixed by the constructor used: the HTTP module gives the shared
 * OkHttpClient (logging interceptor, connection failures as NetworkError, session cookies),
 * the Glide module gives the RequestManager of the application context.
 */
public final class ModuleFactory implements Factory {
    /**
     * The constructor used fixes module, and module decides what get() returns. The Glide
     * constructor leaves secondProvider null; only the HttpModule branch reads it.
     */
    public final Object module;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ModuleFactory(HttpModule module, Provider<HttpLoggingInterceptor> interceptorProvider,
            Provider<SessionRepository> sessionProvider) {
        this.module = module;
        this.firstProvider = interceptorProvider;
        this.secondProvider = sessionProvider;
    }

    public ModuleFactory(GlideModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.firstProvider = contextProvider;
        this.secondProvider = null;
    }

    @Override
    public Object get() {
        // Any module other than HttpModule falls through to the Glide branch.
        if (module instanceof HttpModule) {
            // Each get() builds a new client, so whether one is shared depends on how this factory
            // is scoped. Logging is added first, so it wraps the interceptor below and sees its
            // failures.
            return new OkHttpClient.Builder()
                    .addInterceptor((HttpLoggingInterceptor) firstProvider.get())
                    // A request that cannot reach the server (no route, refused, timed out) fails
                    // as NetworkError, which the screens show as the no-internet message.
                    .addInterceptor(chain -> {
                        try {
                            return chain.proceed(chain.request());
                        } catch (IOException e) {
                            // NoConnection is an IOException, so it travels the chain like the
                            // failure it replaces; initCause keeps that failure for the log.
                            NetworkError error = new NetworkError.NoConnection();
                            error.initCause(e);
                            throw error;
                        }
                    })
                    .cookieJar((SessionRepository) secondProvider.get())
                    .build();
        }
        // With an application context, the RequestManager is not tied to any screen's lifecycle.
        return Glide.with((Context) firstProvider.get());
    }
}
