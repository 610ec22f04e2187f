/*
 * Builds the providers an InfoActivity needs and injects them. Two memoized readers over the same
 * wrapped activity, one yielding a Dc and one a String, feed the view-model provider. inject
 * exposes that provider through a view-model factory keyed by ToolbarViewModel, together with the
 * image-loading lazy. Because of the memoizing, every view model built from this injector sees the
 * same Dc and String objects.
 */
package app.di;

import dagger.internal.InstanceFactory;
import periodic.days.IntentExtraProvider;
import periodic.days.SwitchingProvider;
import app.document.DocumentModule;
import app.player3.ToolbarViewModel;
import app.navigation.ViewModelFactory;
import app.player.details.ExtrasProvider;
import com.torlerex.data.model.player.Dc;
import com.torlerex.ui.home.player.details.info.InfoActivity;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class InfoActivityInjector implements AndroidInjector<InfoActivity> {

    public final AppComponent appComponent;
    public final dagger.internal.Factory<InfoActivity> activityInstance;
    public final Provider<Dc> dcProvider;
    public final Provider<String> argumentProvider;
    public final SwitchingProvider viewModelProvider;

    public InfoActivityInjector(AppComponent appComponent, DocumentModule documentModule,
                                InfoActivity infoActivity) {

        this.appComponent = appComponent;
        // InstanceFactory.create throws on a null activity. The one wrapper is shared by both
        // readers below.
        this.activityInstance = InstanceFactory.create(infoActivity);

        dcProvider = DoubleCheck.provider(new ExtrasProvider(documentModule, activityInstance, 3));

        argumentProvider = DoubleCheck.provider(new IntentExtraProvider(documentModule, activityInstance, 3));

        // dcProvider and argumentProvider must already be assigned here, because both are passed
        // in. This provider is not wrapped in DoubleCheck.
        viewModelProvider = new SwitchingProvider(documentModule, new app.home.ProviderFactory(
                appComponent.activityHolder,
                appComponent.apiProvider3,
                dcProvider,
                argumentProvider,
                1
        ), 0x06);
    }

    @Override
    public void inject(InfoActivity instance) {
        // A new Lazy and a new factory are created on each inject.
        instance.requestManagers = DoubleCheck.lazy(appComponent.glideProvider);
        instance.viewModelFactory = new ViewModelFactory(ImmutableMap.of(
                ToolbarViewModel.class, viewModelProvider)
        );
    }
}
