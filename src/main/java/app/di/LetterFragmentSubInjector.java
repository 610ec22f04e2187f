/*
 * Sets up a LetterFragment's dependencies: the constructor builds one LetterViewModel provider
 * from the app component's Application and scheduler providers, and inject gives the fragment a
 * lazy Glide request manager and a view-model factory over two providers, the activity injector's
 * shared NavViewModel provider and this injector's own LetterViewModel provider.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import app.di.view.ViewModule;
import app.di.providers.FeatureProvider;
import com.google.common.collect.ImmutableMap;
import app.letter.LetterProvider;
import app.letter.LetterViewModel;
import app.navigation.ViewModelFactory;
import app.ui.callbacks.NavViewModel;
import com.torlerex.ui.home.letter.LetterFragment;

/**
 * Injects LetterFragment under a HomeActivityInjector: the same graph as LetterFragmentInjector, with
 * the shared NavViewModel in place of PlayerViewModel.
 */
public final class LetterFragmentSubInjector implements AndroidInjector {

    public final AppComponent component;

    public final HomeActivityInjector activityComponent;

    public final FeatureProvider viewModelProvider;


    public LetterFragmentSubInjector(AppComponent component, HomeActivityInjector activityComponent, ViewModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        LetterProvider provider = new LetterProvider(component.activityHolder, component.apiProvider3, 0);
        viewModelProvider = new FeatureProvider(module, provider, 4);
    }

    /** {@inheritDoc} */
    @Override
    public void inject(Object fragment) {
        LetterFragment fFragment = (LetterFragment)fragment;
        // DoubleCheck.lazy defers asking the Glide provider until the fragment first uses the
        // request manager, and then keeps that one instance for this fragment.
        fFragment.requestManagers = DoubleCheck.lazy(component.glideProvider);
        // Only NavViewModel and LetterViewModel can be created here.
        fFragment.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                NavViewModel.class, activityComponent.searchInjectorProvider,
                LetterViewModel.class, viewModelProvider));
    }

}
