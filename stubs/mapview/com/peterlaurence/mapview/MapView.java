// Stand-in for com.peterlaurence.mapview.MapView (MapView 2.x deep-zoom tile view), which no registry
// serves. Only the members the app calls: configure(config) and destroy(). It lays its children out
// like a FrameLayout and draws no tiles; the app's CustomMapView adds the page image as a child.
package com.peterlaurence.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private MapViewConfiguration configuration;

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void configure(MapViewConfiguration config) {
        this.configuration = config;
    }

    public MapViewConfiguration getConfiguration() {
        return configuration;
    }

    public void destroy() {
        removeAllViews();
        configuration = null;
    }
}
