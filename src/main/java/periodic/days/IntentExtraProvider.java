/*
 * Supplies one injected value per instance, chosen by selector. Each value is a Record or a String
 * read from the intent of the activity, or the arguments of the fragment, that contextHolder
 * yields. Each branch casts that object to the screen it expects, reads one fixed key and throws
 * if the value is missing, so the screen must have been opened with that extra.
 */
package periodic.days;

import dagger.internal.Factory;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.search.linked.LinkedDocumentFragmentArgs;

import com.torlerex.data.model.search.Record;
import com.torlerex.ui.day.DayActivity;
import com.torlerex.ui.home.player.details.PlayerDetailsActivity;
import com.torlerex.ui.home.player.details.audio.AudioFragment;
import com.torlerex.ui.home.player.details.info.InfoActivity;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;
import com.torlerex.ui.periodic.PeriodicActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntentExtraProvider implements dagger.internal.Factory {
    public final Factory contextHolder;
    public final int selector;

    public IntentExtraProvider(Object component, Factory contextHolder, int selector) {
        this.selector = selector;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            // Selector 0 and the default branch read the same record_extra_key Parcelable, from
            // DayActivity and PeriodicActivity respectively. Any selector outside 0 to 4 falls
            // into the default branch.
            case 0: {
                // A ClassCastException here means the selector was paired with a contextHolder for
                // a different screen.
                DayActivity dayActivity = (DayActivity) this.contextHolder.get();
                Intrinsics.checkNotNullParameter(dayActivity, "dayActivity");
                Parcelable parcelableExtra = dayActivity.getIntent().getParcelableExtra("record_extra_key");
                // An absent extra fails here, so the injected consumer never receives a null
                // Record.
                Intrinsics.checkNotNull(parcelableExtra);
                return (Record) parcelableExtra;
            }
            case 1: {
                PlayerDetailsActivity playerDetailsActivity = (PlayerDetailsActivity) this.contextHolder.get();
                Intrinsics.checkNotNullParameter(playerDetailsActivity, "playerDetailsActivity");
                String stringExtra = playerDetailsActivity.getIntent().getStringExtra("id_extra_key");
                Intrinsics.checkNotNull(stringExtra);
                return stringExtra;
            }
            case 2: {
                Fragment fragment = (AudioFragment) this.contextHolder.get();
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // This reads fragment arguments rather than an intent, and requireArguments throws
                // if the fragment was created without any.
                String url = fragment.requireArguments().getString("url_extra_key");
                Intrinsics.checkNotNull(url);
                return url;
            }
            case 3: {
                InfoActivity infoActivity = (InfoActivity) this.contextHolder.get();
                Intrinsics.checkNotNullParameter(infoActivity, "infoActivity");
                String stringExtra = infoActivity.getIntent().getStringExtra("first_indexation_date_extra_key");
                Intrinsics.checkNotNull(stringExtra);
                return stringExtra;
            }
            case 4: {
                Fragment linkedDocumentFragment = (LinkedDocumentFragment) this.contextHolder.get();
                Intrinsics.checkNotNullParameter(linkedDocumentFragment, "linkedDocumentFragment");
                // The whole argument bundle is parsed through LinkedDocumentFragmentArgs instead
                // of reading a single key directly.
                Record document = LinkedDocumentFragmentArgs.fromBundle(linkedDocumentFragment.requireArguments()).getDocument();
                Intrinsics.checkNotNullExpressionValue(document, "getDoucument(...)");
                return document;
            }
            default: {
                PeriodicActivity periodicActivity = (PeriodicActivity) this.contextHolder.get();
                Intrinsics.checkNotNullParameter(periodicActivity, "periodicActivity");
                Parcelable parcelableExtra = periodicActivity.getIntent().getParcelableExtra("record_extra_key");
                Intrinsics.checkNotNull(parcelableExtra);
                return (Record) parcelableExtra;
            }
        }
    }
}
