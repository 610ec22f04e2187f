package app.ui.callbacks;

import providers.Provider;
import providers.ProviderScope;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import app.search.linked.LinkedDocumentFragmentArgs;

import com.torlerex.global.enumeration.TypeOfShowingDocument;
import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.home.player.PlayerFragment;
import com.torlerex.ui.home.player.details.PlayerDetailsActivity;
import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;
import com.torlerex.ui.type.TypeActivity;

import java.util.ArrayList;

/**
 * Reads values from the object held in holder.instance. index picks both the value and the type
 * that instance must have.
 */
public final class ExtraSupplier implements Provider {
    public final int index;
    public final ProviderScope holder;

    public ExtraSupplier(Object obj, ProviderScope providerScope, int i) {
        this.index = i;
        this.holder = providerScope;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.holder.instance;
                Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
                // Returns null when the intent has no such extra.
                return homeActivity.getIntent().getStringExtra("id_extra_key");
            case 1:
                PlayerFragment playerFragment = (PlayerFragment) this.holder.instance;
                Intrinsics.checkNotNullParameter(playerFragment, "playerFragment");
                // An absent key yields false.
                return Boolean.valueOf(playerFragment.R().getBoolean("is_search_extra_key", false));
            case 2:
                PlayerDetailsActivity playerDetailsActivity = (PlayerDetailsActivity) this.holder.instance;
                Intrinsics.checkNotNullParameter(playerDetailsActivity, "playerDetailsActivity");
                // An absent extra yields false.
                return Boolean.valueOf(playerDetailsActivity.getIntent().getBooleanExtra("from_player_search_extra_key", false));
            case 3:
                VideoFragment videoFragment = (VideoFragment) this.holder.instance;
                Intrinsics.checkNotNullParameter(videoFragment, "fragment");
                String string = videoFragment.R().getString("video_url_extra_key");
                // A missing video URL throws here instead of returning null.
                Intrinsics.checkNotNull(string);
                return string;
            case 4:
                LinkedDocumentFragment linkedDocumentFragment = (LinkedDocumentFragment) this.holder.instance;
                Intrinsics.checkNotNullParameter(linkedDocumentFragment, "linkedDocumentFragment");
                TypeOfShowingDocument typeOfShowingDocument = LinkedDocumentFragmentArgs.fromBundle(linkedDocumentFragment.R()).getTypeOfShowingDocument();
                // The argument type read from the fragment's arguments must be non-null, or this
                // throws.
                Intrinsics.checkNotNullExpressionValue(typeOfShowingDocument, "getTypeOfShowingDocument(...)");
                return typeOfShowingDocument;
            case 5:
                TypeActivity typeActivity = (TypeActivity) this.holder.instance;
                Intrinsics.checkNotNullParameter(typeActivity, "typeActivity");
                ArrayList parcelableArrayListExtra = typeActivity.getIntent().getParcelableArrayListExtra("list_extra_key");
                // A missing list throws here instead of returning null.
                Intrinsics.checkNotNull(parcelableArrayListExtra);
                return parcelableArrayListExtra;
            default:
                // Index 6 and up lands here, so holder.instance must be an Application.
                Application application = (Application) this.holder.instance;
                Intrinsics.checkNotNullParameter(application, "application");
                Context applicationContext = application.getApplicationContext();
                // The application context is returned, never the Application itself.
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return applicationContext;
        }
    }
}
