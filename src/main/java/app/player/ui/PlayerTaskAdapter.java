/*
 * One adapter class serves several callback interfaces, and each method casts target and argument
 * to what it needs. a hands a media source to the fragment's player, and apply loads stored events
 * together with their metadata from SQLite. g builds a labelled value using a Context, and execute
 * runs one of two analytics tasks chosen by kind.
 */
package app.player.ui;

import C4.y_2;

import V2.g_2;

import W5.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torlerex.ui.home.player.details.video.VideoFragment;

import j2.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import m2.j_2;

import s2.i_2;

import t2.h_2;
import t2.l_2;

import actions.T_2;
import actions.b0_2;

public final class PlayerTaskAdapter implements T_2, C4.e_2, u2.b_2.a_2, l_2.a_2 {

    /**
     * Read only by execute: 2 runs the query task, and any other value runs the per-entry counting
     * loop.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public PlayerTaskAdapter(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a() {
        VideoFragment videoFragment = (VideoFragment) this.target;
        Intrinsics.e(videoFragment, "this$0");
        g_2 mediaSource = (g_2) this.argument;
        b0_2 exoPlayer = videoFragment.player;
        Intrinsics.b(exoPlayer);
        exoPlayer.Q(mediaSource);
        b0_2 player = videoFragment.player;
        Intrinsics.b(player);
        player.d(true);
    }

    @Override
    public final Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        l_2 eventStore = (l_2) this.target;
        t2.e_2 config = eventStore.q;
        // Starts with up to config.c() events for the requested query, then tops up from each
        // other event type using only the room left. With a limit of 100 and 60 first results, the
        // next type can add at most 40, and the loop stops once no room remains.
        ArrayList events = eventStore.A(database, (j_2) this.argument, config.c());
        for (d_2 eventType : d_2.values()) {
            j_2 eventQuery = (j_2) this.argument;
            if (eventType != eventQuery.c) {
                int remaining = config.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                j_2 otherQuery = eventQuery.d(eventType);
                events.addAll(eventStore.A(database, otherQuery, remaining));
            }
        }
        // Fetches metadata for all loaded events in one query by listing their ids in an IN
        // clause, for example event_id IN (3,7,9).
        HashMap map = new HashMap();
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((h_2) events.get(i)).b());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set metadata = (Set) map.get(eventId);
                // Rows are grouped into one set per event id; each set is created when that id's
                // first row arrives.
                if (metadata == null) {
                    metadata = new HashSet();
                    map.put(eventId, metadata);
                }
                metadata.add(new l_2.b_2(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed in finally, so a failing read still releases it.
            cursor.close();
        }
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            h_2 storedEvent = (h_2) iterator.next();
            if (map.containsKey(storedEvent.b())) {
                m2.h_2.a_2 builder = storedEvent.a().m();
                for (l_2.b_2 metadataEntry : (Set<l_2.b_2>) map.get(storedEvent.b())) {
                    builder.a(metadataEntry.a, metadataEntry.b);
                }
                // Events that have metadata are replaced in place through the iterator, which
                // keeps list order, by a rebuilt event with each name and value pair added. Events
                // with no rows stay as loaded.
                iterator.set(new t2.b_2(storedEvent.b(), storedEvent.c(), builder.b()));
            }
        }
        return events;
    }

    @Override
    public final Object g(y_2 container) {
        Context context = (Context) container.a(Context.class);
        // The label needs the Context fetched from the container, so the container must provide
        // one.
        String label = ((j5.e_2.a_2) this.argument).c(context);
        String str = (String) this.target;
        return new j5.a_2(str, label);
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 2:
                i_2 queryAnalytics = (i_2) this.target;
                return queryAnalytics.c.q0((j_2) this.argument);
            default:
                i_2 analytics = (i_2) this.target;
                analytics.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    // Each map entry is a key with an Integer count, recorded through analytics.i
                    // with the INVALID_PAYLOD reason; the task then returns null.
                    long count = ((Integer) entry.getValue()).intValue();
                    p2.c_2.a_2 payloadError = p2.c_2.a_2.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    analytics.i.b(count, str, payloadError);
                }
                return null;
        }
    }
}
