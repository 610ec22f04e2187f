// Stand-in for the AT Internet tracker: keeps the gestures it is sent (name and action) and
// moves them to the dispatched list on dispatch(); nothing leaves the device.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private final Map<String, Object> configuration = new HashMap<>();
    private final List<Gesture> pending = new ArrayList<>();
    private final List<Gesture> dispatched = new ArrayList<>();

    Tracker(Map<String, Object> conf) {
        if (conf != null) configuration.putAll(conf);
    }

    public Gestures Gestures() {
        return new Gestures(this);
    }

    public synchronized void dispatch() {
        dispatched.addAll(pending);
        pending.clear();
    }

    synchronized void send(Gesture gesture) {
        pending.add(gesture);
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }

    /** The gestures sent and not yet dispatched. */
    public synchronized List<Gesture> getPendingGestures() {
        return new ArrayList<>(pending);
    }

    /** The gestures dispatched so far, oldest first. */
    public synchronized List<Gesture> getDispatchedGestures() {
        return new ArrayList<>(dispatched);
    }
}
