/*
 * Immutable value for the tiles visible at one level: the level, a map from row index to column
 * span, the tile count and the subsample; equality and hashing cover all four.
 */
package map.tiles;

import java.util.LinkedHashMap;

public final class LoadedItem {
   public final int count;
   public final int level;
   /**
    * Built by computeVisibleTiles with one entry per visible row, keyed by row index.
    */
   public final LinkedHashMap tileMatrix;
   public final int subSample;

   public LoadedItem(int level, LinkedHashMap tileMatrix, int count, int subSample) {
      this.level = level;
      this.tileMatrix = tileMatrix;
      this.count = count;
      this.subSample = subSample;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LoadedItem)) {
         return false;
      } else {
         LoadedItem item = (LoadedItem)other;
         if(this.level != item.level) {
            return false;
         } else if(!this.tileMatrix.equals(item.tileMatrix)) {
            return false;
         } else if(this.count != item.count) {
            return false;
         } else {
            return this.subSample == item.subSample;
         }
      }
   }

   public int hashCode() {
      // Example: level 2, count 4, subsample 1 and matrix hash h give ((62 + h) * 31 + 4) * 31 +
      // 1.
      return ((this.level * 31 + this.tileMatrix.hashCode()) * 31 + this.count) * 31 + this.subSample;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("VisibleTiles(level=");
      builder.append(this.level);
      builder.append(", tileMatrix=");
      builder.append(this.tileMatrix);
      builder.append(", count=");
      builder.append(this.count);
      builder.append(", subSample=");
      builder.append(this.subSample);
      builder.append(")");
      return builder.toString();
   }
}
