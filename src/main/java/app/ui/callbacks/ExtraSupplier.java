/*
 * Supplies injected values that are read when get() is called: an activity's intent extra, a
 * fragment's arguments, or the application context. Each call fetches the current object from
 * holder and reads from it again, so the result reflects the state at that moment. Missing extras
 * are handled differently by case. Some give a default, one may return null, and others throw on a
 * null check.
 */
package app.ui.callbacks;

import javax.inject.Provider;
import dagger.internal.Factory;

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
 * Reads values from the object held in holder. index picks both the value and the type
 * that instance must have.
 */
public final class ExtraSupplier implements Provider {
    /**
     * Indexes 0 to 5 each expect a specific activity or fragment type. Any other value expects an
     * Application.
     */
    public final int index;
    /**
     * Queried again on every get() call. Its result is cast to the type that index requires.
     */
    public final Factory holder;

    public ExtraSupplier(Object obj, Factory providerScope, int i) {
        this.index = i;
        this.holder = providerScope;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.holder.get();
                Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
                // getStringExtra returns null when the intent has no id_extra_key extra. That null
                // is returned unchecked.
                return homeActivity.getIntent().getStringExtra("id_extra_key");
            case 1:
                PlayerFragment playerFragment = (PlayerFragment) this.holder.get();
                Intrinsics.checkNotNullParameter(playerFragment, "playerFragment");
                // A missing is_search_extra_key argument gives false, returned as a boxed Boolean.
                return Boolean.valueOf(playerFragment.requireArguments().getBoolean("is_search_extra_key", false));
            case 2:
                PlayerDetailsActivity playerDetailsActivity = (PlayerDetailsActivity) this.holder.get();
                Intrinsics.checkNotNullParameter(playerDetailsActivity, "playerDetailsActivity");
                // A missing from_player_search_extra_key extra gives false, the same as in case 1.
                return Boolean.valueOf(playerDetailsActivity.getIntent().getBooleanExtra("from_player_search_extra_key", false));
            case 3:
                VideoFragment videoFragment = (VideoFragment) this.holder.get();
                Intrinsics.checkNotNullParameter(videoFragment, "fragment");
                String string = videoFragment.requireArguments().getString("video_url_extra_key");
                // Unlike case 0, a missing video_url_extra_key makes checkNotNull throw rather
                // than return null.
                Intrinsics.checkNotNull(string);
                return string;
            case 4:
                LinkedDocumentFragment linkedDocumentFragment = (LinkedDocumentFragment) this.holder.get();
                Intrinsics.checkNotNullParameter(linkedDocumentFragment, "linkedDocumentFragment");
                // The document type is parsed from the fragment's argument bundle by the generated
                // args class, then checked for null.
                TypeOfShowingDocument typeOfShowingDocument = LinkedDocumentFragmentArgs.fromBundle(linkedDocumentFragment.requireArguments()).getTypeOfShowingDocument();
                Intrinsics.checkNotNullExpressionValue(typeOfShowingDocument, "getTypeOfShowingDocument(...)");
                return typeOfShowingDocument;
            case 5:
                TypeActivity typeActivity = (TypeActivity) this.holder.get();
                Intrinsics.checkNotNullParameter(typeActivity, "typeActivity");
                ArrayList parcelableArrayListExtra = typeActivity.getIntent().getParcelableArrayListExtra("list_extra_key");
                // A missing list_extra_key extra makes checkNotNull throw.
                Intrinsics.checkNotNull(parcelableArrayListExtra);
                return parcelableArrayListExtra;
            default:
                // Index 6 and up lands here, so holder must hold an Application.
                Application application = (Application) this.holder.get();
                Intrinsics.checkNotNullParameter(application, "application");
                // Returns the application context, not the Application object itself.
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return applicationContext;
        }
    }
}
