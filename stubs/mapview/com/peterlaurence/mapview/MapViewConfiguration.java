// Stand-in for com.peterlaurence.mapview.MapViewConfiguration (MapView 2.x), which no registry serves:
// the size of the full image, its zoom level count, tile size and tile source, plus max scale and
// worker count.
package com.peterlaurence.mapview;

import com.peterlaurence.mapview.core.TileStreamProvider;

public class MapViewConfiguration {
    public final int levelCount;
    public final int fullWidth;
    public final int fullHeight;
    public final int tileSize;
    public final TileStreamProvider tileStreamProvider;
    public float maxScale = 1f;
    public int workerCount = 4;

    public MapViewConfiguration(int levelCount, int fullWidth, int fullHeight, int tileSize, TileStreamProvider tileStreamProvider) {
        this.levelCount = levelCount;
        this.fullWidth = fullWidth;
        this.fullHeight = fullHeight;
        this.tileSize = tileSize;
        this.tileStreamProvider = tileStreamProvider;
    }

    public MapViewConfiguration setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        return this;
    }

    public MapViewConfiguration setWorkerCount(int workerCount) {
        this.workerCount = workerCount;
        return this;
    }
}
