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
import app.player.details.PlayerViewModel;
import app.ui.callbacks.CallbackProvider;
import com.torlerex.data.model.player.Book;
import com.torlerex.ui.home.player.details.image.ImageFragment;

/**
 * Builds the ImageFragment graph around one captured fragment, under a PlayerDetailsComponent
 * parent.
 */
public final class ImageFragmentInjector implements Injector {

    public final AppComponent component;

    public final PlayerDetailsComponent activityComponent;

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
    public ImageFragmentInjector(AppComponent component, PlayerDetailsComponent activityComponent, AdapterModule fragmentModule, ImageFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        // Capturing the fragment ties this injector to that one instance, since the book is read
        // from it.
        InstanceHolder fragmentHolder = InstanceHolder.of(fragment);
        // The book is memoized, so it is read from the fragment once and reused by every later
        // view model creation.
        bookProvider = Providers.memoize(new ExtrasProvider(fragmentModule, fragmentHolder, 2));
        CallbackProvider callbackProvider = new CallbackProvider(4, fragmentModule);
        PagerItems source = new PagerItems(component.activityHolder, component.apiProvider3, component.gatewayProvider, bookProvider, callbackProvider, 0);
        // The pager source is wrapped so that the image view model is created only when requested.
        viewModelProvider = new ServiceProvider(fragmentModule, source, 4);
        // The adapter provider is memoized, so every injection through this injector gets the same
        // adapter instance.
        imageViewerProvider = Providers.memoize(new DependencyFactory(fragmentModule, component.glideProvider, component.gatewayProvider, component.apiProvider3));
    }

    /** {@inheritDoc} */
    @Override
    public void injectMembers(Object fragment) {
        ImageFragment imageFragment = (ImageFragment)fragment;
        imageFragment.requestManagers = Providers.wrap(component.glideProvider);
        // Only PlayerViewModel and ImageViewerModel resolve; other view model classes are
        // unmapped.
        imageFragment.viewModelFactory = new ViewModelFactory(ViewModelMap.of(
                PlayerViewModel.class, activityComponent.presenterProvider,
                ImageViewerModel.class, viewModelProvider));
        imageFragment.documentAdapter = imageViewerProvider.get();
    }

}
