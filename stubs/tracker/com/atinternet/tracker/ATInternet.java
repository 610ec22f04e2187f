// Stand-in for the AT Internet analytics SDK (com.atinternet.tracker), which no registry serves.
// Written from the app's calls only: it hands out named trackers that keep what they are sent.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public final class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();
    private final Map<String, Tracker> trackers = new HashMap<>();

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    /** The tracker named tag, made with conf the first time it is asked for. */
    public synchronized Tracker getTracker(String tag, HashMap<String, Object> conf) {
        Tracker tracker = trackers.get(tag);
        if (tracker == null) {
            tracker = new Tracker(conf);
            trackers.put(tag, tracker);
        }
        return tracker;
    }
}
