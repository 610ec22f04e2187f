package map.tiles;

/**
 * Same key fields and hash as Tile but a separate class. A TileSpec never equals a Tile with the
 * same numbers.
 */
public final class TileSpec {
   public final int col;
   public final int row;
   public final int subSample;
   public final int zoom;

   public TileSpec(int zoom, int row, int col, int subSample) {
      this.zoom = zoom;
      this.row = row;
      this.col = col;
      this.subSample = subSample;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TileSpec)) {
         return false;
      } else {
         TileSpec spec = (TileSpec)other;
         if(this.zoom != spec.zoom) {
            return false;
         } else if(this.row != spec.row) {
            return false;
         } else if(this.col != spec.col) {
            return false;
         } else {
            return this.subSample == spec.subSample;
         }
      }
   }

   /**
    * For example, zoom 0, row 0, col 1, subSample 2 gives 31*31+2 = 963.
    */
   public int hashCode() {
      return ((this.zoom * 31 + this.row) * 31 + this.col) * 31 + this.subSample;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("TileSpec(zoom=");
      builder.append(this.zoom);
      builder.append(", row=");
      builder.append(this.row);
      builder.append(", col=");
      builder.append(this.col);
      builder.append(", subSample=");
      builder.append(this.subSample);
      builder.append(')');
      return builder.toString();
   }
}
