/*
 * Supplies one launch argument per instance, chosen by id: on each get() it takes the activity or
 * fragment from its Factory and reads a fixed key from the activity's Intent or the fragment's
 * arguments Bundle. Ids 0 to 4 read from the category, day, player details, audio and linked
 * document screens, and every other id reads the month screen's record. Values are read at call
 * time, so get() must run after the screen has its Intent or arguments.
 */
package app.di.providers;

import android.app.Activity;
import android.os.Parcelable;

import com.torlerex.data.model.refine.RefineParams;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.search.linked.LinkedDocumentFragmentArgs;

import com.torlerex.data.model.search.Record;
import com.torlerex.ui.category.CategoryActivity;
import com.torlerex.ui.day.DayActivity;
import com.torlerex.ui.home.player.details.PlayerDetailsActivity;
import com.torlerex.ui.home.player.details.audio.AudioFragment;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;
import com.torlerex.ui.month.MonthActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class ActivityArgProvider implements Provider {
    public final Factory activityHolder;
    /**
     * Picks the branch in get() and so decides which screen class the Factory's result is cast to;
     * a mismatch throws ClassCastException.
     */
    public final int id;

    /**
     * The first argument is not stored.
     */
    public ActivityArgProvider(Object obj, Factory valueHolder, int id) {
        this.id = id;
        this.activityHolder = valueHolder;
    }

    @Override // app.di.Provider
    public Object get() {
        Factory valueHolder = this.activityHolder;
        // Reads the launch argument of the held activity or fragment.
        switch (this.id) {
            case 0: {
                Activity categoryActivity = (CategoryActivity) valueHolder.get();
                // Throws if the Factory yielded null, before the Intent is touched.
                Intrinsics.checkNotNullParameter(categoryActivity, "categoryActivity");
                Serializable serializableExtra = categoryActivity.getIntent().getSerializableExtra("category_extra_key");
                // A missing category extra fails here instead of returning null.
                Intrinsics.checkNotNull(serializableExtra);
                return (RefineParams) serializableExtra;
            }
            case 1: {
                Activity dayActivity = (DayActivity) valueHolder.get();
                Intrinsics.checkNotNullParameter(dayActivity, "dayActivity");
                ArrayList parcelableArrayListExtra = dayActivity.getIntent().getParcelableArrayListExtra("day_extra_key");
                Intrinsics.checkNotNull(parcelableArrayListExtra);
                return parcelableArrayListExtra;
            }
            case 2: {
                Activity playerDetailsActivity = (PlayerDetailsActivity) valueHolder.get();
                Intrinsics.checkNotNullParameter(playerDetailsActivity, "playerDetailsActivity");
                // An absent flag reads as false, so this branch does not fail on a missing extra.
                return playerDetailsActivity.getIntent().getBooleanExtra("from_player_gallery_extra_key", false);
            }
            case 3: {
                AudioFragment audioFragment = (AudioFragment) valueHolder.get();
                Intrinsics.checkNotNullParameter(audioFragment, "fragment");
                // requireArguments() throws IllegalStateException when the fragment has no
                // arguments; a missing key then fails at the null check below.
                String string = audioFragment.requireArguments().getString("audio_identifier_extra_key");
                Intrinsics.checkNotNull(string);
                return string;
            }
            case 4: {
                LinkedDocumentFragment linkedDocumentFragment = (LinkedDocumentFragment) valueHolder.get();
                Intrinsics.checkNotNullParameter(linkedDocumentFragment, "linkedDocumentFragment");
                String searchedWord = LinkedDocumentFragmentArgs.fromBundle(linkedDocumentFragment.requireArguments()).getSearchedWord();
                Intrinsics.checkNotNullExpressionValue(searchedWord, "getSearchedWord(...)");
                return searchedWord;
            }
            default: {
                // Reached for id 5 and for any other id outside 0 to 4, negatives included.
                Activity monthActivity = (MonthActivity) valueHolder.get();
                Intrinsics.checkNotNullParameter(monthActivity, "monthActivity");
                Parcelable parcelableExtra = monthActivity.getIntent().getParcelableExtra("record_extra_key");
                Intrinsics.checkNotNull(parcelableExtra);
                return (Record) parcelableExtra;
            }
        }
    }
}
