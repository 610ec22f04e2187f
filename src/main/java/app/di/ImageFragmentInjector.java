/*
 * Injects an ImageFragment under the player-details component. The constructor captures the
 * fragment, derives a cached Book provider, and combines it with a ProviderFactory and app-wide
 * providers into image.ViewModelProvider, wrapped by a ServiceProvider. It also caches a
 * PageListAdapter provider. inject then sets the lazy glide handle, a ViewModelFactory mapping
 * PagerItems and PlayerViewModel, and the adapter.
 */
package app.di;

import dagger.internal.InstanceFactory;
import app.ui.callbacks.ProviderFactory;
import app.adapter.AdapterModule;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.providers.DependencyFactory;
import app.di.providers.ServiceProvider;
import com.google.common.collect.ImmutableMap;
import image.PageListAdapter;
import image.PagerItems;
import javax.inject.Provider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.player.details.PlayerViewModel;
import com.torlerex.data.model.player.Book;
import com.torlerex.ui.home.player.details.image.ImageFragment;

public final class ImageFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

    public final Provider<Book> bookProvider;

    public final ServiceProvider viewModelProvider;

    public final Provider<PageListAdapter> imageViewerProvider;


    /**
     * Instantiates a new image fragment injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param fragmentModule the fragment module
     * @param fragment the fragment
     */
    public ImageFragmentInjector(AppComponent component, PlayerDetailsComponent activityComponent, AdapterModule fragmentModule, ImageFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        // InstanceFactory.create throws on a null fragment; the holder is local because only the
        // Book provider reads it.
        dagger.internal.Factory fragmentHolder = InstanceFactory.create(fragment);
        // DoubleCheck makes the Book computed once per injector and reused on every later get.
        bookProvider = DoubleCheck.provider(new ExtrasProvider(fragmentModule, fragmentHolder, 2));
        ProviderFactory callbackProvider = new ProviderFactory(4, fragmentModule);
        // Consumes the two providers above, so they must be built first.
        image.ViewModelProvider source = new image.ViewModelProvider(component.activityHolder, component.apiProvider3, component.gatewayProvider, bookProvider, callbackProvider, 0);
        viewModelProvider = new ServiceProvider(fragmentModule, source, 4);
        // Not resolved here; the adapter is created on the first get in inject and cached from
        // then on.
        imageViewerProvider = DoubleCheck.provider(new DependencyFactory(fragmentModule, component.glideProvider, component.gatewayProvider, component.apiProvider3));
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // ClassCastException results for any other fragment type.
        ImageFragment imageFragment = (ImageFragment)fragment;
        imageFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // ImmutableMap.of throws NullPointerException if presenterProvider is null.
        imageFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                PagerItems.class, viewModelProvider));
        // Repeated inject calls on the same injector share this one cached adapter.
        imageFragment.documentAdapter = imageViewerProvider.get();
    }

}
