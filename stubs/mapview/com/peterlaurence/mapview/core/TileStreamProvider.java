// Stand-in for com.peterlaurence.mapview.core.TileStreamProvider (MapView 2.x), which no registry
// serves: gives the image stream of one tile.
package com.peterlaurence.mapview.core;

import java.io.InputStream;

public interface TileStreamProvider {
    InputStream getTileStream(int row, int col, int zoomLvl);
}
