/*
 * Mutable width and height pair with value equality and a text form such as 640x480.
 */
package unnamed;

public final class Dimension {
   public int width;
   public int height;

   public int getHeight() {
      return this.height;
   }

   public int getWidth() {
      return this.width;
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof Dimension)) {
         return false;
      } else {
         Dimension other = (Dimension)o;
         return this.width == other.width && this.height == other.height;
      }
   }

   @Override
   public int hashCode() {
      // For width 2 and height 3 the hash is 32713*2+3 = 65429; equal dimensions always hash
      // alike.
      return 32713 * this.width + this.height;
   }

   @Override
   public String toString() {
      return this.width + "x" + this.height;
   }
}
