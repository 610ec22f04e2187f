package audio;

import android.app.Application;

import androidx.lifecycle.I;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import app.base.ActionListener;

import com.torlerex.data.model.player.AudioItem;
import com.torlerex.data.model.player.Sound;

import coroutines.CoroutineExtensionsKt;

import functions.Function1;

import app.navigation.NonNullMutableLiveData;

import runtime.Intrinsics;
import runtime.Lambda;

import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds playback state for one sound: the item list, the selected query, and loading and position
 * flags.
 */
public final class AudioViewModel extends ActionListener {

    public final String identifier;
    public final u_2<ArrayList<AudioItem>> items;

    public final t_2 item;

    public final NonNullMutableLiveData<Boolean> loading;

    public final NonNullMutableLiveData<Long> position;
    public final u_2<String> query;
    public final Sound sound;

    public final t_2 title;

    public final String url;

    // Finds the item whose subtitle matches the current query.
    public final class ItemMapper extends Lambda implements Function1 {
        public ItemMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Object obj;
            ArrayList arrayList = (ArrayList) AudioViewModel.this.items.d();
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
                    // null subtitle. The first match wins.
                    if (Intrinsics.areEqual(((AudioItem) obj).subtitle, AudioViewModel.this.query.d())) {
                        break;
                    }
                }
                // Null when items has no value yet or nothing matches.
                audioItem = (AudioItem) obj;
            }
            return audioItem;
        }
    }

    // Finds the thumbnail of the item whose subtitle matches the current query.
    public final class TitleMapper extends Lambda implements Function1 {
        public TitleMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Object obj;
            ArrayList arrayList = (ArrayList) AudioViewModel.this.items.d();
            String str2 = null;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((AudioItem) obj).subtitle, AudioViewModel.this.query.d())) {
                        break;
                    }
                }
                // The result is also null when the matching item has no thumbnail.
                AudioItem audioItem = (AudioItem) obj;
                if (audioItem != null) {
                    str2 = audioItem.thumbnail;
                }
            }
            return str2;
        }
    }

    /**
     * Every argument except autoPlay must be non-null; checkNotNullParameter throws otherwise.
     */
    public AudioViewModel(Application application, SchedulerProvider schedulerProvider, Sound sound, String identifier, String url, boolean autoPlay) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(sound, "sound");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(url, "url");
        this.sound = sound;
        this.identifier = identifier;
        this.url = url;
        // Starts in the loading state at position 0.
        this.loading = new NonNullMutableLiveData<>(Boolean.TRUE);
        this.position = new NonNullMutableLiveData<>(0L);
        this.items = new u_2<>();
        this.query = new u_2<>("");
        this.title = I.a(this.query, new TitleMapper());
        this.item = I.a(this.query, new ItemMapper());
        // The item list is generated only with autoPlay. Otherwise items stays without a value and
        // both mappers return null.
        if (autoPlay) {
            CoroutineExtensionsKt.launch(scope, null, null, new GenerateAudioItemListCoroutine(this, null), 3);
        }
    }
}
