/*
 * Injects an ImageFragment. The constructor wraps the fragment in a factory and derives a cached
 * Book provider from it. It passes that provider, a ProviderFactory over the module and the
 * app-wide activity, api and gateway providers to image.ViewModelProvider, which a ServiceProvider
 * wraps. It also builds a cached PageListAdapter provider. inject sets the lazy glide handle, maps
 * PagerItems and NavViewModel to their providers, and hands over the adapter.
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
import app.ui.callbacks.NavViewModel;
import com.torlerex.data.model.player.Book;
import com.torlerex.ui.home.player.details.image.ImageFragment;

public final class ImageFragmentAltInjector implements AndroidInjector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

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
    public ImageFragmentAltInjector(AppComponent component, HomeActivityInjector activityComponent, AdapterModule fragmentModule, ImageFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        // InstanceFactory.create rejects a null fragment, so construction fails at once on null.
        dagger.internal.Factory fragmentHolder = InstanceFactory.create(fragment);
        // Cached by DoubleCheck: the Book is produced on the first get and reused afterwards on
        // this injector.
        bookProvider = DoubleCheck.provider(new ExtrasProvider(fragmentModule, fragmentHolder, 2));
        ProviderFactory callbackProvider = new ProviderFactory(4, fragmentModule);
        // Needs bookProvider and callbackProvider to exist already, which fixes the order of these
        // steps.
        image.ViewModelProvider source = new image.ViewModelProvider(component.activityHolder, component.apiProvider3, component.gatewayProvider, bookProvider, callbackProvider, 0);
        viewModelProvider = new ServiceProvider(fragmentModule, source, 4);
        // Assigned here but not read until inject, so building the adapter waits until the first
        // injection.
        imageViewerProvider = DoubleCheck.provider(new DependencyFactory(fragmentModule, component.glideProvider, component.gatewayProvider, component.apiProvider3));
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        // Throws ClassCastException for anything but an ImageFragment.
        ImageFragment imageFragment = (ImageFragment)fragment;
        imageFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        imageFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                PagerItems.class, viewModelProvider));
        // The first get builds the adapter through DependencyFactory; because of the DoubleCheck
        // wrapper, later inject calls on this injector receive the same instance.
        imageFragment.documentAdapter = imageViewerProvider.get();
    }

}
