/*
 * Works out which 256-pixel tiles of a width by height area, drawn at several levels, fall inside
 * a viewport. The constructor fixes a per-level scale table; callers set scale and subSample, then
 * call getVisibleTiles for a level. That method sizes the level's tile grid and the on-screen tile
 * size, widens a rotated viewport to its rotated corners, and computeVisibleTiles turns the bounds
 * into a clamped row-to-column map.
 */
package map.tiles;

import J5.E_2;
import J5.p_2;

import W5.Intrinsics;

import app.geometry.GeometryUtil;

import java.util.LinkedHashMap;

public final class TileMatrixCalculator {
   /**
    * Copied unchanged into each LoadedItem that computeVisibleTiles returns.
    */
   public int subSample;
   public final int levelCount;
   public final int width;
   public final int height;
   /**
    * Current display scale; divided by the level's scale, it sets the on-screen tile width to 256
    * * scale / levelScale pixels.
    */
   public float scale;
   public int maxLevel;
   public final LinkedHashMap scaleByLevel;

   public TileMatrixCalculator(int levelCount, int width, int height) {
      this.levelCount = levelCount;
      this.width = width;
      this.height = height;
      this.scale = 1.0F;
      this.maxLevel = levelCount - 1;
      b6.a_2 levels = b6.d_2.E(0, levelCount);
      int capacity = E_2.E(p_2.L(levels, 10));
      LinkedHashMap scales = new LinkedHashMap(capacity < 16 ? 16 : capacity);
      b6.b_2 iterator = levels.iterator();

      // Each level below the top one is drawn at half the scale of the next
      while(iterator.p) {
         Object level = iterator.next();
         // Scale is 1 / 2^(levelCount - level - 1); with levelCount 3, levels 2, 1 and 0 get 1,
         // 0.5 and 0.25.
         scales.put(level, (float)(1.0D / Math.pow(2.0D, (double)(this.levelCount - ((Number)level).intValue() - 1))));
      }

      this.scaleByLevel = scales;
   }

   // Clamps the pixel bounds to tile indices and maps each visible row to its column range.
   public static final LoadedItem computeVisibleTiles(double tileSize, int maxCol, int maxRow, int level, TileMatrixCalculator calculator, int left, int top, int right, int bottom) {
      // left / tileSize is double division, so floor rounds toward negative infinity; the result
      // is then clamped into 0..maxCol.
      int firstCol = (int)Math.floor(left / tileSize);
      if(firstCol > maxCol) {
         firstCol = maxCol;
      }

      int firstRow = 0;
      if(firstCol < 0) {
         firstCol = 0;
      }

      // Same clamp for the first row, into 0..maxRow.
      int row = (int)Math.floor(top / tileSize);
      if(row > maxRow) {
         row = maxRow;
      }

      if(row >= 0) {
         firstRow = row;
      }

      // ceil - 1 gives the last tile the right edge reaches, and it replaces maxCol only when not
      // larger. Example: tileSize 512, left 100, right 1100 gives columns 0 to 2, cut to 0 to 1
      // when maxCol is 1.
      int lastCol = (int)Math.ceil(right / tileSize) - 1;
      if(lastCol <= maxCol) {
         maxCol = lastCol;
      }

      int lastRow = (int)Math.ceil(bottom / tileSize) - 1;
      if(lastRow <= maxRow) {
         maxRow = lastRow;
      }

      b6.a_2 rows = new b6.c_2(firstRow, maxRow, 1);
      int capacity = E_2.E(p_2.L(rows, 10));
      LinkedHashMap matrix = new LinkedHashMap(capacity < 16 ? 16 : capacity);
      b6.b_2 iterator = rows.iterator();

      while(iterator.p) {
         Object rowIndex = iterator.next();
         ((Number)rowIndex).intValue();
         matrix.put(rowIndex, new b6.c_2(firstCol, maxCol, 1));
      }

      // Count is column span times row span; for example, columns 0..1 and rows 0..2 give 6.
      return new LoadedItem(level, matrix, (maxCol - firstCol + 1) * (maxRow - firstRow + 1), calculator.subSample);
   }

   public final LoadedItem getVisibleTiles(Viewport viewport, int level) {
      Intrinsics.e(viewport, "viewport");
      // A level missing from the constructor's table has no scale and raises AssertionError.
      Float levelScale = (Float)this.scaleByLevel.get(level);
      if(levelScale == null) {
         throw new AssertionError();
      } else {
         float levelScaleValue = levelScale;
         float relativeScale = this.scale / levelScaleValue;
         double widthValue = (double)this.width;
         double scaleValue = (double)levelScaleValue;
         double tilePixels = 256;
         double ceil = Math.ceil(widthValue * scaleValue / tilePixels);
         double one = 1;
         // Last column and row index of this level's grid, never below 0: width 1000 at scale 0.5
         // covers 500 pixels, and ceil(500 / 256) = 2, so maxCol is 1.
         int maxCol = (int)Math.max(0.0D, ceil - one);
         int maxRow = (int)Math.max(0.0D, Math.ceil((double)this.height * scaleValue / tilePixels) - one);
         double tileSize = (double)relativeScale * tilePixels;
         float angle = viewport.angleRad;
         // An unrotated viewport passes its edges straight through.
         if(angle == 0.0F) {
            return computeVisibleTiles(tileSize, maxCol, maxRow, level, this, viewport.left, viewport.top, viewport.right, viewport.bottom);
         } else {
            // Bounding box of the viewport corners rotated around its center
            int left = viewport.left;
            int top = viewport.top;
            int right = viewport.right;
            int bottom = viewport.bottom;
            double two = 2;
            // Each corner is shifted so the center is the origin, rotated by the angle through
            // GeometryUtil, and shifted back; the four results are combined pairwise through
            // b6.d_2 calls into the bounds passed below, truncated to int.
            double centerX = (right + left) / two;
            double centerY = (bottom + top) / two;
            double leftOffset = left - centerX;
            double topOffset = top - centerY;
            double topLeftX = GeometryUtil.rotatedX(leftOffset, topOffset, angle) + centerX;
            double topLeftYOffset = GeometryUtil.rotatedY(leftOffset, topOffset, viewport.angleRad);
            double rightOffset = right - centerX;
            double topRightX = GeometryUtil.rotatedX(rightOffset, topOffset, viewport.angleRad) + centerX;
            double topRightY = GeometryUtil.rotatedY(rightOffset, topOffset, viewport.angleRad) + centerY;
            double minX = b6.d_2.C(topLeftX, topRightX);
            double topLeftY = topLeftYOffset + centerY;
            double minY = b6.d_2.C(topLeftY, topRightY);
            double maxX = b6.d_2.B(topLeftX, topRightX);
            double maxY = b6.d_2.B(topLeftY, topRightY);
            double bottomOffset = bottom - centerY;
            double bottomLeftX = GeometryUtil.rotatedX(leftOffset, bottomOffset, viewport.angleRad) + centerX;
            double bottomLeftY = GeometryUtil.rotatedY(leftOffset, bottomOffset, viewport.angleRad) + centerY;
            double minX2 = b6.d_2.C(minX, bottomLeftX);
            double minY2 = b6.d_2.C(minY, bottomLeftY);
            double maxX2 = b6.d_2.B(maxX, bottomLeftX);
            double maxY2 = b6.d_2.B(maxY, bottomLeftY);
            double bottomRightX = GeometryUtil.rotatedX(rightOffset, bottomOffset, viewport.angleRad) + centerX;
            double bottomRightY = GeometryUtil.rotatedY(rightOffset, bottomOffset, viewport.angleRad) + centerY;
            return computeVisibleTiles(tileSize, maxCol, maxRow, level, this, (int)b6.d_2.C(minX2, bottomRightX), (int)b6.d_2.C(minY2, bottomRightY), (int)b6.d_2.B(maxX2, bottomRightX), (int)b6.d_2.B(maxY2, bottomRightY));
         }
      }
   }
}
