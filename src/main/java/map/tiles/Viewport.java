package map.tiles;

/**
 * All fields are mutable and take part in equals and hashCode, so changing one while the viewport
 * sits in a hash set loses it there.
 */
public final class Viewport {
   public float angleRad = 0.0F;
   public int bottom = 0;
   public int left = 0;
   public int right = 0;
   public int top = 0;

   public Viewport() {
      this(0);
   }

   /**
    * marker is ignored; both constructors leave every field at zero.
    */
   public Viewport(int marker) {
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Viewport)) {
         return false;
      } else {
         Viewport viewport = (Viewport)other;
         if(this.left != viewport.left) {
            return false;
         } else if(this.top != viewport.top) {
            return false;
         } else if(this.right != viewport.right) {
            return false;
         } else if(this.bottom != viewport.bottom) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. The
            // floatToIntBits hash agrees with both.
            return Float.compare(this.angleRad, viewport.angleRad) == 0;
         }
      }
   }

   public int hashCode() {
      int left = this.left;
      int top = this.top;
      int right = this.right;
      int bottom = this.bottom;
      return (((left * 31 + top) * 31 + right) * 31 + bottom) * 31 + Float.floatToIntBits(this.angleRad);
   }

   public String toString() {
      int left = this.left;
      int top = this.top;
      int right = this.right;
      int bottom = this.bottom;
      float angleRad = this.angleRad;
      StringBuilder builder = new StringBuilder("Viewport(left=");
      builder.append(left);
      builder.append(", top=");
      builder.append(top);
      builder.append(", right=");
      builder.append(right);
      builder.append(", bottom=");
      builder.append(bottom);
      builder.append(", angleRad=");
      builder.append(angleRad);
      builder.append(")");
      return builder.toString();
   }
}
