// Stand-in for an AT Internet gesture: each send*() records it on its tracker with its action.
package com.atinternet.tracker;

public final class Gesture {
    public enum Action { Touch, Navigate, Download, Search }

    private final Tracker tracker;
    private final String name;
    private Action action;

    Gesture(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Action getAction() {
        return action;
    }

    public void sendTouch() {
        send(Action.Touch);
    }

    public void sendNavigation() {
        send(Action.Navigate);
    }

    public void sendDownload() {
        send(Action.Download);
    }

    public void sendSearch() {
        send(Action.Search);
    }

    private void send(Action action) {
        this.action = action;
        tracker.send(this);
    }
}
