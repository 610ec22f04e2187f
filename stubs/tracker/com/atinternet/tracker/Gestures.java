// Stand-in for the AT Internet gesture list: add(name) starts a gesture of this tracker.
package com.atinternet.tracker;

public final class Gestures {
    private final Tracker tracker;

    Gestures(Tracker tracker) {
        this.tracker = tracker;
    }

    public Gesture add(String name) {
        return new Gesture(tracker, name);
    }
}
