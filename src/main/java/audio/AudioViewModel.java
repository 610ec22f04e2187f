/*
 * Holds the state behind the audio details screen. items holds the list, and query names the tag
 * of the current item. item and title are derived by scanning items for the first entry whose tag
 * equals query. Both are mapped from query alone, so changing items does not refresh them until
 * query emits again. isPlaying and lastPosition track playback. When autoPlay is set, the
 * constructor starts a coroutine that generates the item list.
 */
package audio;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.TransformationsKt;

import app.base.ActionListener;

import com.torlerex.data.model.player.AudioItem;
import com.torlerex.data.model.player.Sound;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.navigation.NonNullMutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.AppRepository;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioViewModel extends ActionListener {

    public final String identifier;
    /**
     * Stays unset until something fills it; while it is null, both mappers return null.
     */
    public final MutableLiveData<ArrayList<AudioItem>> items;

    public final LiveData<AudioItem> item;

    public final NonNullMutableLiveData<Boolean> isPlaying;

    public final NonNullMutableLiveData<Long> lastPosition;
    public final MutableLiveData<String> query;
    public final Sound sound;

    /**
     * Derived by TitleMapper, so it holds the matching item's thumbnail URL, not a text title.
     */
    public final LiveData<String> title;

    public final String url;

    // Finds the item whose tag matches the current query.
    public final class ItemMapper extends Lambda implements Function1 {
        public ItemMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Object obj;
            // A null list skips the scan and gives null.
            ArrayList arrayList = (ArrayList) AudioViewModel.this.items.getValue();
            AudioItem audioItem = null;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    // areEqual treats two nulls as equal, so a null query matches an item with a
                    // null tag. The first match wins.
                    if (Intrinsics.areEqual(((AudioItem) obj).getTag(), AudioViewModel.this.query.getValue())) {
                        break;
                    }
                }
                // obj is null when the loop runs out without a match, so an unmatched query gives
                // a null item.
                audioItem = (AudioItem) obj;
            }
            return audioItem;
        }
    }

    // Finds the thumbnail of the item whose tag matches the current query.
    public final class TitleMapper extends Lambda implements Function1 {
        public TitleMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Object obj;
            // This is the same first-match scan as ItemMapper, so item and title always come from
            // the same entry.
            ArrayList arrayList = (ArrayList) AudioViewModel.this.items.getValue();
            String str2 = null;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((AudioItem) obj).getTag(), AudioViewModel.this.query.getValue())) {
                        break;
                    }
                }
                AudioItem audioItem = (AudioItem) obj;
                if (audioItem != null) {
                    str2 = audioItem.getThumbnailUrl();
                }
            }
            return str2;
        }
    }

    public AudioViewModel(Application application, AppRepository schedulerProvider, Sound sound, String identifier, String url, boolean autoPlay) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(sound, "sound");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(url, "url");
        this.sound = sound;
        this.identifier = identifier;
        this.url = url;
        // Playback starts marked as playing, at position 0.
        this.isPlaying = new NonNullMutableLiveData<>(Boolean.TRUE);
        this.lastPosition = new NonNullMutableLiveData<>(0L);
        this.items = new MutableLiveData<>();
        // Query starts as an empty string, so at first only an item whose tag is "" matches. No
        // item gives a null result.
        this.query = new MutableLiveData<>("");
        // Each map re-runs its scan whenever query emits, reading items as it is at that moment.
        this.title = TransformationsKt.map(this.query, new TitleMapper());
        this.item = TransformationsKt.map(this.query, new ItemMapper());
        if (autoPlay) {
            // Without autoPlay, no list is generated here and items stays unset.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) (s, continuation) -> GenerateAudioItemListCoroutineKt.generateAudioItemList(this, (Continuation) continuation));
        }
    }
}
