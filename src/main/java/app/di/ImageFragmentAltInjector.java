package app.di;

import app.adapter.AdapterModule;
import app.di.inject.Injector;
import app.di.internal.InstanceHolder;
import app.di.internal.Providers;
import app.di.providers.DependencyFactory;
import app.di.providers.ServiceProvider;
import app.di.viewmodel.ViewModelMap;
import app.image.ImageAdapter;
import app.image.ImageViewerModel;
import image.PagerItems;
import app.inject.Provider;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import app.ui.callbacks.CallbackProvider;
import app.ui.callbacks.NavViewModel;
import com.torlerex.data.model.player.Book;
import com.torlerex.ui.home.player.details.image.ImageFragment;

/**
 * Mirrors ImageFragmentInjector but under a HomeActivityInjector, so the shared view model is
 * NavViewModel.
 */
public final class ImageFragmentAltInjector implements Injector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final Provider<Book> bookProvider;

    public final ServiceProvider viewModelProvider;

    public final Provider<ImageAdapter> imageViewerProvider;


    /**
     * Instantiates a new image fragment injector.
     *
     * @param component the component
     * @param activityComponent the activity component
     * @param fragmentModule the fragment module
     * @param fragment the fragment
     */
    public ImageFragmentAltInjector(AppComponent component, HomeActivityInjector activityComponent, AdapterModule fragmentModule, ImageFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        // The injector is bound to this fragment instance, since the book provider reads from it.
        InstanceHolder fragmentHolder = InstanceHolder.of(fragment);
        // The book is memoized: read once from the fragment, then reused for its whole lifetime.
        bookProvider = Providers.memoize(new ExtrasProvider(fragmentModule, fragmentHolder, 2));
        CallbackProvider callbackProvider = new CallbackProvider(4, fragmentModule);
        PagerItems source = new PagerItems(component.activityHolder, component.apiProvider3, component.gatewayProvider, bookProvider, callbackProvider, 0);
        // The image view model is built lazily through this provider from the pager source.
        viewModelProvider = new ServiceProvider(fragmentModule, source, 4);
        // Memoized, so repeated injections share one adapter instead of each creating its own.
        imageViewerProvider = Providers.memoize(new DependencyFactory(fragmentModule, component.glideProvider, component.gatewayProvider, component.apiProvider3));
    }

    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        ImageFragment imageFragment = (ImageFragment)fragment;
        imageFragment.requestManagers = Providers.wrap(component.glideProvider);
        // Maps only NavViewModel and ImageViewerModel.
        imageFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                ImageViewerModel.class, viewModelProvider));
        imageFragment.documentAdapter = imageViewerProvider.get();
    }

}
