/*
 * Identifies a map tile by zoom, row, column and subsample, and carries the bitmap and paint used
 * to draw it.
 */
package map.tiles;

import android.graphics.Bitmap;
import android.graphics.Paint;

public final class Tile {
   /**
    * Bitmap and paint are mutable and left out of equals and hashCode, so a tile stays the same
    * map or set key when they change.
    */
   public Bitmap bitmap;
   public final int col;
   public Paint paint;
   public final int row;
   public final int subSample;
   public final int zoom;

   public Tile(int zoom, int row, int col, int subSample) {
      this.zoom = zoom;
      this.row = row;
      this.col = col;
      this.subSample = subSample;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Tile)) {
         return false;
      } else {
         Tile tile = (Tile)other;
         if(this.zoom != tile.zoom) {
            return false;
         } else if(this.row != tile.row) {
            return false;
         } else if(this.col != tile.col) {
            return false;
         } else {
            return this.subSample == tile.subSample;
         }
      }
   }

   public int hashCode() {
      // Example: zoom 1, row 2, col 3, subsample 1 gives ((31 + 2) * 31 + 3) * 31 + 1 = 31807.
      return ((this.zoom * 31 + this.row) * 31 + this.col) * 31 + this.subSample;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Tile(zoom=");
      builder.append(this.zoom);
      builder.append(", row=");
      builder.append(this.row);
      builder.append(", col=");
      builder.append(this.col);
      builder.append(", subSample=");
      builder.append(this.subSample);
      builder.append(")");
      return builder.toString();
   }
}
