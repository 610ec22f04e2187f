/*
 * Orders tiles by one flag each: whether the tile's level and subSample equal those of the
 * presenter's lastVisible. The two Boolean flags are ranked with Comparisons.compareValues. Tiles
 * fall into a matching and a non-matching group, with no ordering inside a group.
 */
package maps.tiles;

import I3.Comparisons;

import java.util.Comparator;

import map.tiles.LoadedItem;
import map.tiles.Tile;

public final class VisibleTileComparator<T> implements Comparator {
    public final PagingPresenter presenter;

    public VisibleTileComparator(PagingPresenter pagingPresenter) {
        this.presenter = pagingPresenter;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        int zoom = tile.zoom;
        PagingPresenter pagingPresenter = this.presenter;
        // lastVisible is read afresh for each tile. It must be set, or comparison throws, and must
        // not change during a sort, or the order can become inconsistent.
        LoadedItem loadedItem = pagingPresenter.lastVisible;
        if (loadedItem == null) {
            W5.Intrinsics.throwUninitializedPropertyAccessException("lastVisible");
            throw null;
        }
        boolean isSecondVisible = false;
        boolean isFirstVisible;
        if (zoom == loadedItem.level) {
            if (loadedItem == null) {
                W5.Intrinsics.throwUninitializedPropertyAccessException("lastVisible");
                throw null;
            }
            // Example: with lastVisible at level 3, subSample 1, a tile at (3, 1) gives true,
            // while (3, 0) and (2, 1) give false.
            if (tile.subSample == loadedItem.subSample) {
                isFirstVisible = true;
            } else {
                isFirstVisible = false;
            }
        } else {
            isFirstVisible = false;
        }
        Boolean bool = isFirstVisible;
        Tile tile2 = (Tile) obj2;
        int zoom2 = tile2.zoom;
        LoadedItem loadedItem2 = pagingPresenter.lastVisible;
        if (loadedItem2 == null) {
            W5.Intrinsics.throwUninitializedPropertyAccessException("lastVisible");
            throw null;
        }
        if (zoom2 == loadedItem2.level) {
            if (loadedItem2 == null) {
                W5.Intrinsics.throwUninitializedPropertyAccessException("lastVisible");
                throw null;
            }
            if (tile2.subSample == loadedItem2.subSample) {
                isSecondVisible = true;
            }
        }
        return Comparisons.compareValues(bool, isSecondVisible);
    }
}
