/*
 * Supplies one of two objects on demand, chosen by providerId: a SearchResultsAdapter built around
 * a Glide RequestManager from the source provider, or an ApiService proxy built from a Retrofit
 * instance from that provider. Each get() asks source again and builds a new adapter or proxy;
 * nothing is kept between calls.
 */
package app.search.linked;

import app.data.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.ArrayDeque;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import ui.search.document.SearchResultsAdapter;

public final class ApiServiceProvider implements Factory {
    /**
     * Selects the product: 0 yields the adapter, and any other value yields the ApiService proxy.
     */
    public final int providerId;
    public final Provider source;

    @Override
    public final Object get() {
        Provider source = this.source;
        switch (this.providerId) {
            case 0: {
                com.bumptech.glide.RequestManager glide = (com.bumptech.glide.RequestManager) source.get();
                // Fails fast if the provider yields null, before the adapter is built.
                Intrinsics.checkNotNullParameter(glide, "glide");
                return new SearchResultsAdapter(glide);
            }
            default: {
                Retrofit retrofit = (Retrofit) source.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Validates the service interface and builds the Retrofit proxy for it.
                if (!ApiService.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Breadth-first walk over ApiService and every interface it extends, so a generic
                // super-interface is rejected as well as a generic root.
                ArrayDeque deque = new ArrayDeque<>(1);
                deque.add(ApiService.class);
                while (!deque.isEmpty()) {
                    Class type = (Class) deque.removeFirst();
                    if (type.getTypeParameters().length != 0) {
                        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                        builder.append(type.getName());
                        // The root interface is named only when the offending type is an ancestor,
                        // e.g. "Type parameters are unsupported on X which is an interface of
                        // ApiService".
                        if (type != ApiService.class) {
                            builder.append(" which is an interface of ");
                            builder.append(ApiService.class.getName());
                        }
                        throw new IllegalArgumentException(builder.toString());
                    }
                    // Enqueues the direct super-interfaces, so the loop ends once the whole
                    // hierarchy has been checked.
                    Collections.addAll(deque, type.getInterfaces());
                }
                // The proxy sends every interface method call to the retrofit instance.
                Object create = retrofit.create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (ApiService) create;
            }
        }
    }

    /**
     * The first argument is ignored; only the id and the provider are stored.
     */
    public ApiServiceProvider(Object obj, Provider sourceProvider, int i) {
        this.providerId = i;
        this.source = sourceProvider;
    }
}
