/*
 * Immutable pair of a packed offset and a time. equals and hashCode are both built from the same
 * two fields, so equal instances hash alike.
 */
package unnamed;

public final class PointAtTime {
   public final long point;
   public final long time;

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderFactory.newBuilder("PointAtTime(point=").append((Object)PackedOffset.format(this.point)).append(", time=");
      return StringBuilderUtils.appendAndClose(builder, this.time, ')');
   }

   public PointAtTime(long point, long time) {
      super();
      this.point = point;
      this.time = time;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PointAtTime)) {
         return false;
      } else {
         PointAtTime that = (PointAtTime)other;
         if (!PackedOffset.equal(this.point, that.point)) {
            return false;
         } else {
            return this.time == that.time;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = PackedOffset.hash(this.point) * 31;
      long time = this.time;
      // Shift binds tighter than ^, so this folds the high 32 bits of time into the low ones as
      // Long.hashCode does; for example, time 1 adds 1 to 31 times the point hash.
      return result + (int)(time ^ (time) >>> 32);
   }
}
