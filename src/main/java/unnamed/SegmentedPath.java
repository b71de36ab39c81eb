/*
 * Value types for a path made of one or two PathGroup objects plus a count. Each group holds
 * PathSegment entries, and each entry has an index, a 2D and a 3D float array of matching size,
 * and a type. paired is true when both groups are the same object: the two-argument constructor
 * uses one group for both, and the three-argument one compares by reference.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

public final class SegmentedPath {

   public final boolean paired;
   public final PathGroup first;
   public final PathGroup second;
   public final int count;

   public SegmentedPath(PathGroup first, int count) {
      this.first = first;
      this.second = first;
      this.count = count;
      this.paired = true;
   }

   public SegmentedPath(PathGroup first, PathGroup second, int count) {
      this.first = first;
      this.second = second;
      this.count = count;
      // This is a reference comparison, so two distinct groups with identical segments still give
      // paired == false.
      this.paired = (first == second);
   }

   public static final class PathGroup {
      public final PathSegment[] segments;

      public PathGroup(PathSegment... segments) {
         this.segments = segments;
      }
   }

   public static final class PathSegment {
      public final int index;
      public final float[] points2D;
      public final float[] points3D;
      public final int type;

      public PathSegment(int index, float[] points2D, float[] points3D, int type) {
         this.index = index;
         // Requires points2D.length * 3 == points3D.length * 2, so 6 floats in points2D need 9 in
         // points3D. Long arithmetic keeps large lengths from overflowing.
         Assertions.checkArgument(points2D.length * 3L == points3D.length * 2L);

         this.points2D = points2D;
         this.points3D = points3D;
         this.type = type;
      }
   }
}
