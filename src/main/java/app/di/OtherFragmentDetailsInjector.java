package app.di;

import app.adapter.AdapterModule;
import app.di.providers.ServiceProvider;
import app.navigation.ViewModelFactory;
import app.other.OtherModule;
import app.info.InfoViewModel;
import app.player.details.PlayerViewModel;
import com.torlerex.ui.home.other.OtherFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

/**
 * Injects an OtherFragment under a PlayerDetailsComponent: the same graph as OtherFragmentInjector,
 * with the details screen's PlayerViewModel in place of NavViewModel.
 */
public final class OtherFragmentDetailsInjector implements AndroidInjector<OtherFragment> {

    public final AppComponent appComponent;
    public final PlayerDetailsComponent detailsComponent;
    public final ServiceProvider fragmentProvider;

    /**
     * The AdapterModule is only passed on to ServiceProvider; this class never reads it.
     */
    public OtherFragmentDetailsInjector(AppComponent appComponent, PlayerDetailsComponent detailsComponent, AdapterModule injector) {
        this.appComponent = appComponent;
        this.detailsComponent = detailsComponent;

        // The view-model provider is built once per injector and is not wrapped in DoubleCheck, so
        // each get() may build a new InfoViewModel.
        this.fragmentProvider = new ServiceProvider(
                injector,
                new OtherModule(
                        appComponent.activityHolder,
                        appComponent.apiProvider3,
                        0
                ),
                2
        );
    }

    @Override
    public void inject(OtherFragment instance) {
        // DoubleCheck.lazy defers the first get() until the fragment asks for it, then keeps that
        // result for this fragment.
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        // ImmutableMap.of throws if the two keys are equal, so the view-model classes must stay
        // distinct.
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                PlayerViewModel.class, detailsComponent.presenterProvider,
                InfoViewModel.class, fragmentProvider)
        );
    }
}
