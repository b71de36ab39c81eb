/*
 * Holds an icon, a selected flag and a count, equal and hashed over all three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class DrawableState extends EmptyConfigBase {

   public final Drawable icon;
   public final boolean selected;
   public final int count;


   public DrawableState(Drawable icon, boolean selected, int count) {
      super(null);
      this.icon = icon;
      this.selected = selected;
      this.count = count;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DrawableState)) {
         return false;
      } else {
         DrawableState state = (DrawableState) other;
         if (!Intrinsics.areEqual(this.icon, state.icon)) {
            return false;
         } else if (this.selected != state.selected) {
            return false;
         } else {
            return this.count == state.count;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash is (icon hash * 31 + 1231 or 1237, Boolean's hash for true or false) * 31 +
      // IntHashes.hash(count); icon must not be null here, since its hashCode is called directly.
      return IntHashes.hash(this.count) + (this.icon.hashCode() * 31 + (this.selected ? 1231 : 1237)) * 31;
   }
}
