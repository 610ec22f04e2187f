/*
 * Coordinates loading, holding and discarding map tiles as a coroutine scope that shares the
 * context of the holder it is built with. The constructor wires state flows and channels. It then
 * launches a viewport observer, an update collector, numWorkers tile workers, a request dispatcher
 * on a private thread pool and a result consumer, linked only by the channels passed to them.
 * pruneTiles drops tiles in pendingTiles that fall outside the current view, and recycleTile
 * returns their bitmaps and paints to two pools for reuse.
 */
package maps.tiles;

import B7.TileDataFactory;

import C6.MultiActionLambda;

import D6.MultiActionFlow;

import J5.EmptyCollection;

import M5.CoroutineContext;
import M5.EmptyCoroutineContext;

import U6.MultiActionCallback;

import android.graphics.Bitmap;
import android.graphics.Paint;

import b6.IntRange;
import b6.MatchResult;

import e6.Clock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import l3.ByteArrayReader;

import o7.CoroutineExtensionsKt;
import o7.ExecutorDispatcher;
import o7.Job;
import o7.MainDispatcher;

import map.tiles.DaemonThreadFactory;
import map.tiles.LoadedItem;
import map.tiles.Tile;
import map.tiles.TileMatrixCalculator;
import map.tiles.TileRequestDispatcher;
import map.tiles.TileUpdateCollector;
import map.tiles.TileWorker;
import map.tiles.Viewport;

import r7.BlockFlow;
import r7.ChannelAsFlow;
import r7.Flow;
import r7.IndexedOperation;
import r7.StateFlows;
import r7.TransformBlock;

import s7.FlowOperatorImpl;
import s7.FusibleFlow;

import t7.CoroutineContextHolder;
import t7.MainDispatcherLoader;

public final class PagingPresenter implements o7.CoroutineScope {

  public final CoroutineContextHolder scope;
  public final TileMatrixCalculator tileFactory;
  public final Clock tileOptionsProvider;
  public final r7.MutableStateFlow viewportFlow;
  public final q7.Channel idleTimer;
  public final ByteArrayReader bitmapPool;
  public final ByteArrayReader paintPool;
  public final q7.Channel requestChannel;
  public final q7.Channel resultChannel;
  public final r7.MutableStateFlow pendingFlow;
  public final q7.Channel updateChannel;
  public final ArrayList pendingTiles;
  /**
   * pruneTiles reads this only when it must compute a visible range; if it is still null then,
   * pruneTiles throws an uninitialized-property exception.
   */
  public Viewport lastViewport;
  /**
   * While isZooming is set, pruneTiles drops tiles of other levels once the count of same-level,
   * same-subSample pending tiles reaches this.
   */
  public int tileLimit;
  public LoadedItem lastVisible;
  /**
   * Selects which of pruneTiles' two removal strategies runs after its first pass.
   */
  public boolean isZooming;

  public PagingPresenter(
      CoroutineContextHolder scope2,
      TileMatrixCalculator tileFactory2,
      TileDataFactory tileDataFactory,
      Clock tileOptionsProvider2,
      int numWorkers) {
    W5.Intrinsics.checkNotNullParameter(scope2, "scope");
    W5.Intrinsics.checkNotNullParameter(tileOptionsProvider2, "tileOptionsProvider");
    scope = scope2;
    tileFactory = tileFactory2;
    tileOptionsProvider = tileOptionsProvider2;
    viewportFlow = StateFlows.create(EmptyCollection.INSTANCE);
    idleTimer = h5.TickerChannels.create(this, 34L, new MultiActionCallback(8, this));
    bitmapPool = new ByteArrayReader(1, false);
    paintPool = new ByteArrayReader(1, false);
    q7.Channel requestChannel2 = q7.Channels.create(0, 6, null);
    requestChannel = requestChannel2;
    q7.Channel resultChannel2 = q7.Channels.create(0, 6, null);
    resultChannel = resultChannel2;
    pendingFlow = StateFlows.create(null);
    Flow visibleTilesFlow = new BlockFlow<>(new VisibleTilesSource(this, null));
    MainDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
    // The flow's dispatcher must not carry a Job; if it does, construction fails here before any
    // coroutine is launched.
    if (mainDispatcher.get(Job.Key.INSTANCE) != null) {
      String message = "Flow context cannot contain job in it. Had " + mainDispatcher;
      throw new IllegalArgumentException(message);
    }
    EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
    boolean isEmptyContext = mainDispatcher.equals(emptyContext);
    q7.BufferOverflow overflow = q7.BufferOverflow.SUSPEND;
    // Moves the visible-tiles flow onto the main dispatcher unless it already runs without a context.
    if (!isEmptyContext) {
      // A fusible flow takes the dispatcher into itself; any other flow is wrapped in a
      // FlowOperatorImpl with the dispatcher and SUSPEND overflow.
      if (visibleTilesFlow instanceof FusibleFlow) {
        visibleTilesFlow = FusibleFlow.DefaultImpls.fuse((FusibleFlow) visibleTilesFlow, mainDispatcher, 0, null, 6);
      } else {
        visibleTilesFlow = new FlowOperatorImpl<>(visibleTilesFlow, mainDispatcher, -3, overflow);
      }
    }
    MultiActionFlow tileFlow = new MultiActionFlow(12, visibleTilesFlow);
    MultiActionLambda onEachTile = new MultiActionLambda(16, this);
    // Updates pass from this channel, read as a flow and through a TransformBlock, into the
    // TileUpdateCollector launched on this presenter, which also gets the onEachTile lambda.
    q7.Channel updateChannel2 = q7.Channels.create(-1, 6, null);
    ChannelAsFlow updateFlow = new ChannelAsFlow<>(updateChannel2, emptyContext, -3, overflow);
    IndexedOperation operation = new IndexedOperation(1);
    TransformBlock transformBlock = new TransformBlock(operation, updateFlow, null);
    MultiActionFlow transformedUpdates = new MultiActionFlow(10, transformBlock);
    CoroutineExtensionsKt.launch(this, null, null, new TileUpdateCollector(transformedUpdates, onEachTile, null), 3);
    updateChannel = updateChannel2;
    pendingTiles = new ArrayList();
    CoroutineExtensionsKt.launch(scope2, null, null, new ViewportObserver(this, null), 3);
    // Core and maximum size are both numWorkers, and a task offered while all threads are busy
    // waits in an unbounded queue. Idle threads end after 60 seconds. A numWorkers of 0 or less
    // still gives a maximum of 1.
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(
            numWorkers > 0 ? numWorkers : 1,
            numWorkers > 0 ? numWorkers : 1,
            60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue(),
            new DaemonThreadFactory());
    // Core threads may also time out, so after 60 seconds without tile work the pool keeps no
    // threads.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    ExecutorDispatcher tileExecutor = new ExecutorDispatcher(threadPoolExecutor);
    q7.Channel workChannel = q7.Channels.create(0, 6, null);
    q7.Channel preFetchLimit = q7.Channels.create(1, 6, null);
    // One TileWorker per numWorkers. With numWorkers of 0 or less none is launched, though the
    // dispatcher below still is.
    for (int i = 0; i < numWorkers; i++) {
      CoroutineExtensionsKt.launch(scope2,
          tileExecutor, null, new TileWorker(workChannel, tileDataFactory, tileFlow,
              resultChannel, preFetchLimit, null),
          2);
    }
    // The dispatcher shares preFetchLimit and workChannel with the workers and also receives
    // requestChannel. resultChannel, given to every worker, is given to TileResultConsumer as
    // well.
    CoroutineExtensionsKt.launch(scope2, tileExecutor, null,
        new TileRequestDispatcher(preFetchLimit, requestChannel, workChannel, null), 2);
    CoroutineExtensionsKt.launch(this.scope, null, null, new TileResultConsumer(resultChannel, this, null), 3);
  }

  /**
   * A tile is visible when its row has a column range in item.tileMatrix, its level and subSample
   * both match, and col lies in that inclusive range: with range 3..7, col 7 passes and col 8
   * fails.
   */
  public static boolean isTileVisible(LoadedItem item, Tile tile) {

    IntRange intRange = (MatchResult) item.tileMatrix.get(tile.row);
    return intRange != null
        && item.level == tile.zoom
        && item.subSample == tile.subSample
        && intRange.first <= tile.col
        && tile.col <= intRange.last;
  }

  /**
   * Same test as isTileVisible without the subSample match.
   */
  public static boolean isTileInRange(LoadedItem item, Tile tile) {
    IntRange intRange = (MatchResult) item.tileMatrix.get(tile.row);

    return intRange != null
        && item.level == tile.zoom
        && intRange.first <= tile.col
        && tile.col <= intRange.last;
  }

  /**
   * Runs in two passes, recycling each removed tile. The first removes tiles at the target's level
   * and subSample that the target no longer shows. The second, depending on isZooming, either
   * drops tiles outside the viewport's ranges or, once enough current tiles exist, drops tiles of
   * other levels.
   */
  public final void pruneTiles(LoadedItem target) {
    int level = target.level;
    int subSample = target.subSample;
    ArrayList pendingList = pendingTiles;

    Iterator iterator = pendingList.iterator();
    while (iterator.hasNext()) {
      Tile pendingTile = (Tile) iterator.next();
      if (pendingTile.zoom == level
          && pendingTile.subSample == subSample
          && !isTileVisible(target, pendingTile)) {
        iterator.remove();
        recycleTile(pendingTile);
      }
    }

    // When not zooming, subSample-0 tiles at other levels are checked against their own level's
    // range for lastViewport, and subsampled tiles against level 0's range, both ignoring
    // subSample.
    if (!isZooming) {
      ArrayList outsideTiles = new ArrayList();
      for (Object element : pendingList) {
        Tile tile = (Tile) element;
        if (tile.zoom != target.level && tile.subSample == 0) {
          outsideTiles.add(element);
        }
      }
      ArrayList removableTiles = new ArrayList();
      TileMatrixCalculator tileFactory = this.tileFactory;

      //Filtrar tiles que estão fora das regiões visíveis
      if (!outsideTiles.isEmpty()) {
        // Grouping by level means getVisibleTiles runs once per distinct level rather than once
        // per tile.
        LinkedHashMap groupedOutside = new LinkedHashMap();

        for (Object tileAux : outsideTiles) {
          Integer zoom = ((Tile) tileAux).zoom;
          Object tileList = groupedOutside.get(zoom);
          if (tileList == null) {
            tileList = new ArrayList();
            groupedOutside.put(zoom, tileList);
          }
          ((List) tileList).add(tileAux);
        }

        for (Map.Entry entry : (Set<Map.Entry>) groupedOutside.entrySet()) {
          int zoom = ((Number) entry.getKey()).intValue();

          List tiles = (List) entry.getValue();

          Viewport cacheViewport = this.lastViewport;
          // lastViewport is required only when such tiles exist; pruning with it unset succeeds if
          // none do.
          if (cacheViewport == null) {
            W5.Intrinsics.throwUninitializedPropertyAccessException("lastViewport");
            throw null;
          }

          LoadedItem visible = tileFactory.getVisibleTiles(cacheViewport, zoom);

          ArrayList removables = new ArrayList();
          for (Object tile : tiles) {
            if (!isTileInRange(visible, (Tile) tile)) {
              removables.add(tile);
            }
          }

          removableTiles.addAll(removables);
        }
      }

      ArrayList subSampledTiles = new ArrayList();
      for (Object element : pendingList) {
        if (((Tile) element).subSample > 0) {
          subSampledTiles.add(element);
        }
      }

      if (!subSampledTiles.isEmpty()) {
        Viewport cacheViewport = this.lastViewport;
        if (cacheViewport == null) {
          W5.Intrinsics.throwUninitializedPropertyAccessException("lastViewport");
          throw null;
        }
        LoadedItem visible = tileFactory.getVisibleTiles(cacheViewport, 0);
        ArrayList removables = new ArrayList();
        for (Object element : subSampledTiles) {
          if (!isTileInRange(visible, (Tile) element)) {
            removables.add(element);
          }
        }
        removableTiles.addAll(removables);
      }
      Iterator iterator3 = pendingList.iterator();
      while (iterator3.hasNext()) {
        Tile tile = (Tile) iterator3.next();
        if (removableTiles.isEmpty()) continue;

        // Matching uses areEqual, and the break stops at the first match, so each pending tile is
        // removed and recycled at most once.
        for (Tile removable : (ArrayList<Tile>) removableTiles) {
          if (A5.ObjectUtils.areEqual(removable, tile)) {
            iterator3.remove();
            recycleTile(tile);
            break;
          }
        }
      }
    } else {
      int count = 0;
      if (!(pendingList instanceof Collection) || !pendingList.isEmpty()) {
        for (Tile tile : (ArrayList<Tile>) pendingList) {
          // Counts pending tiles at the target's level and subSample; the ++count < 0 check turns
          // int overflow into ArithmeticException.
          if (tile.zoom == level && tile.subSample == subSample && ++count < 0) {
            throw new ArithmeticException("Count overflow has happened.");
          }
        }
      }

      // Example: with tileLimit 4 and five current tiles, every tile at another level is dropped.
      // When target.level is not 0, every level-0 tile is already in otherZoomTiles, so
      // staleSubSampleTiles adds removals only when target.level is 0.
      if (count >= tileLimit) {
        ArrayList otherZoomTiles = new ArrayList();
        for (Object element : pendingList) {
          if (((Tile) element).zoom != level) {
            otherZoomTiles.add(element);
          }
        }
        ArrayList staleSubSampleTiles = new ArrayList();
        for (Object element : pendingList) {
          Tile tile = (Tile) element;
          if (tile.zoom == 0 && tile.subSample != subSample) {
            staleSubSampleTiles.add(element);
          }
        }
        Iterator iterator3 = pendingList.iterator();
        outer:
        while (iterator3.hasNext()) {
          Tile tile = (Tile) iterator3.next();
          if (!otherZoomTiles.isEmpty()) {
            for (Tile other : (ArrayList<Tile>) otherZoomTiles) {
              if (A5.ObjectUtils.areEqual(other, tile)) {
                iterator3.remove();
                recycleTile(tile);
                // Moving to the next tile skips the stale check, which would otherwise call
                // iterator3.remove() twice for one element and throw IllegalStateException.
                continue outer;
              }
            }
          }
          if (staleSubSampleTiles.contains(tile)) {
            iterator3.remove();
            recycleTile(tile);
          }
        }
      }
    }
  }


  @Override
  public final CoroutineContext getCoroutineContext() {
    return scope.coroutineContext;
  }

  // Returns the tile's bitmap and paint to their pools while the pools have room.
  public final void recycleTile(Tile tile) {

    // The tile's bitmap must be set, or recycling throws an uninitialized-property exception.
    Bitmap bitmap = tile.bitmap;
    if (bitmap == null) {
      W5.Intrinsics.throwUninitializedPropertyAccessException("bitmap");
      throw null;
    }
    // Only mutable bitmaps enter the pool; immutable ones stay on the tile.
    if (bitmap.isMutable()) {
      Bitmap bitmap1 = tile.bitmap;
      if (bitmap1 == null) {
        W5.Intrinsics.throwUninitializedPropertyAccessException("bitmap");
        throw null;
      }
      ByteArrayReader bitmapPool2 = bitmapPool;
      int poolSize = bitmapPool2.size;
      // A full pool keeps its count and drops the item instead of growing past maxSize.
      if (poolSize < bitmapPool2.maxSize) {
        poolSize++;
        bitmapPool2.size = poolSize;
        ((LinkedList) bitmapPool2.items).add(bitmap1);
      }
    }

    Paint paint = tile.paint;
    if (paint != null) {
      // The paint is detached from the tile and reset to alpha 0 with no color filter before
      // pooling, even when the pool is full and the paint is discarded.
      tile.paint = null;
      paint.setAlpha(0);
      paint.setColorFilter(null);
      ByteArrayReader paintPool2 = paintPool;
      int poolSize = paintPool2.size;
      if (poolSize < paintPool2.maxSize) {
        poolSize++;
        paintPool2.size = poolSize;
        ((LinkedList) paintPool2.items).add(paint);
      }
    }
  }
}
