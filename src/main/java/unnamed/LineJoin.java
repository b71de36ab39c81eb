/*
 * Wraps an int line-join code with value equality and a readable name. Codes 0, 1 and 2 map to
 * Miter, Round and Bevel; any other code prints as Unknown.
 */
package unnamed;

public final class LineJoin {
   public final int type;

   public LineJoin(int type) {
      this.type = type;
   }

   /**
    * Returns true only for another LineJoin with the same code. Null and other types give false.
    */
   @Override
   public final boolean equals(Object other) {
      int type = this.type;
      boolean isLineJoin = other instanceof LineJoin;
      boolean notEqual = false;
      boolean result = notEqual;
      if (isLineJoin) {
         result = notEqual;
         if (type == ((LineJoin)other).type) {
            result = true;
         }
      }

      return result;
   }

   /**
    * For example, toName(1) returns "Round" and toName(7) returns "Unknown".
    */
   public static String toName(int type) {
      return type == 0 ? "Miter" : (type == 1 ? "Round" : (type == 2 ? "Bevel" : "Unknown"));
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.type);
   }

   @Override
   public final String toString() {
      return toName(this.type);
   }
}
