/*
 * Key type with two variants: one wraps an AccessStateData and one wraps a string id. Each variant
 * has value equality, and its hash is that of the wrapped value. An AccessData never equals a
 * RequestId, because each equals checks its own class.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.remote.session.models.AccessStateData;

public interface RequestKey {
   public static final class AccessData implements RequestKey {
      public final AccessStateData accessStateData;

      public AccessData(AccessStateData accessStateData) {
         this.accessStateData = accessStateData;
      }

      @Override
      public final boolean equals(Object other) {
         // Compares the wrapped data with Intrinsics.areEqual, so two null values count as equal
         // here.
         if (other instanceof AccessData) {
            return Intrinsics.areEqual(this.accessStateData, ((AccessData) other).accessStateData);
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         // Dereferences the field directly, so a null accessStateData makes hashCode throw even
         // though equals accepts it.
         return this.accessStateData.hashCode();
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("AccessData(accessStateData=");
         builder.append(this.accessStateData);
         builder.append(")");
         return builder.toString();
      }
   }

   public static final class RequestId implements RequestKey {
      public final String id;

      public RequestId(String id) {
         this.id = id;
      }

      @Override
      public final boolean equals(Object other) {
         boolean equal;
         // Equal only for another RequestId whose id matches by string equality.
         if (other instanceof RequestId && Intrinsics.areEqual(this.id, ((RequestId) other).id)) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      }

      @Override
      public final int hashCode() {
         // As with AccessData, a null id makes this throw.
         return this.id.hashCode();
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("RequestId(id=");
         builder.append(this.id);
         builder.append(")");
         return builder.toString();
      }
   }
}
