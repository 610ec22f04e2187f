/*
 * Keeps a data source and an executor fixed at construction, plus a job and a listener that start
 * null and can be assigned later.
 */
package app.pane;

import L3.o_2;

import androidx.slidingpanelayout.widget.SlidingPaneLayout$a;

import java.util.concurrent.Executor;

import o7.x0_2;

public final class PaneController {
    public final o_2 dataSource;
    public final Executor executor;

    public x0_2 job;
    public SlidingPaneLayout$a listener;

    public PaneController(o_2 dataSource, Executor executor) {
        this.dataSource = dataSource;
        this.executor = executor;
    }
}
