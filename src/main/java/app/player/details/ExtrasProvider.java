/*
 * Dagger factory that reads one launch argument from a screen chosen by kind: an activity's intent
 * extras or a fragment's arguments. The screen is fetched from holder on every get call. Cases 1
 * to 5 require the value and throw when it is absent; kind 0 may return null, and the last case
 * falls back to 0.
 */
package app.player.details;

import android.app.Activity;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.Dc;
import com.torlerex.data.model.player.Sound;
import com.torlerex.data.model.refine.Refine;
import com.torlerex.ui.home.player.details.PlayerDetailsActivity;
import com.torlerex.ui.home.player.details.audio.AudioFragment;
import com.torlerex.ui.home.player.details.image.ImageFragment;
import com.torlerex.ui.home.player.details.info.InfoActivity;
import com.torlerex.ui.month.MonthActivity;
import com.torlerex.ui.refine.RefineActivity;
import com.torlerex.ui.type.TypeActivity;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasProvider implements Factory {
    public final int kind;
    public final Factory holder;

    public ExtrasProvider(Object module, Factory instanceFactory, int i) {
        this.kind = i;
        this.holder = instanceFactory;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 5 pick the player details, audio, image, info, month and refine screens; any
        // other value reads the type screen.
        switch (this.kind) {
            case 0:
                {
                    Activity playerDetailsActivity = (PlayerDetailsActivity) holder.get();
                    Intrinsics.checkNotNullParameter(playerDetailsActivity, "playerDetailsActivity");
                    // getStringExtra yields null for a missing key, and this case returns that
                    // null unchecked.
                    return playerDetailsActivity.getIntent().getStringExtra("current_item_extra_key");
                }
            case 1:
                {
                    Fragment fragment = (AudioFragment) holder.get();
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    // requireArguments throws when the fragment has no arguments; a missing key
                    // then surfaces at the null check.
                    Parcelable parcelable = fragment.requireArguments().getParcelable("audio_sound_extra_key");
                    // A missing parcelable throws here instead of reaching the consumer as null.
                    Intrinsics.checkNotNull(parcelable);
                    return (Sound) parcelable;
                }
            case 2:
                {
                    Fragment fragment = (ImageFragment) holder.get();
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    Parcelable parcelable = fragment.requireArguments().getParcelable("book_extra_key");
                    // Same contract as the audio case, for the book key.
                    Intrinsics.checkNotNull(parcelable);
                    return (Book) parcelable;
                }
            case 3:
                {
                    Activity infoActivity = (InfoActivity) holder.get();
                    Intrinsics.checkNotNullParameter(infoActivity, "infoActivity");
                    Parcelable parcelableExtra = infoActivity.getIntent().getParcelableExtra("item_document_extra_key");
                    // The info screen must be started with the document extra, or this throws.
                    Intrinsics.checkNotNull(parcelableExtra);
                    return (Dc) parcelableExtra;
                }
            case 4:
                {
                    Activity monthActivity = (MonthActivity) holder.get();
                    Intrinsics.checkNotNullParameter(monthActivity, "monthActivity");
                    String stringExtra = monthActivity.getIntent().getStringExtra("year_extra_key");
                    // A launch without the year string fails here.
                    Intrinsics.checkNotNull(stringExtra);
                    return stringExtra;
                }
            case 5:
                {
                    Activity refineActivity = (RefineActivity) holder.get();
                    Intrinsics.checkNotNullParameter(refineActivity, "refineActivity");
                    Parcelable parcelableExtra = refineActivity.getIntent().getParcelableExtra("refine_extra_key");
                    // The refine object is mandatory in the same way.
                    Intrinsics.checkNotNull(parcelableExtra);
                    return (Refine) parcelableExtra;
                }
            default:
                {
                    Activity typeActivity = (TypeActivity) holder.get();
                    Intrinsics.checkNotNullParameter(typeActivity, "typeActivity");
                    // A missing code extra yields 0, which cannot be told apart from an explicit
                    // 0.
                    return typeActivity.getIntent().getIntExtra("code_result_extra_key", 0);
                }
        }
    }
}
