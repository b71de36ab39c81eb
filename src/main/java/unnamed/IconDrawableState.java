/*
 * Immutable image state whose equals and hashCode cover every field, so two states built from the
 * same drawable, source and display settings are equal and hash alike.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class IconDrawableState extends ImageState {
   public final Drawable drawable;
   public final ImageSource source;
   public final int tint;
   public final ImageOptions.ScaleType scaleType;
   public final String contentDescription;
   public final boolean visible;
   public final boolean enabled;

   public IconDrawableState(Drawable drawable, ImageSource source, int tint, ImageOptions.ScaleType scaleType, String contentDescription, boolean visible, boolean enabled) {
      // ImageState receives null; the drawable and source are kept here and exposed through the
      // overridden getters.
      super(null);
      this.drawable = drawable;
      this.source = source;
      this.tint = tint;
      this.scaleType = scaleType;
      this.contentDescription = contentDescription;
      this.visible = visible;
      this.enabled = enabled;
   }

   @Override
   public Drawable getDrawable() {
      return this.drawable;
   }

   @Override
   public ImageSource getSource() {
      return this.source;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof IconDrawableState)) {
         return false;
      } else {
         IconDrawableState state = (IconDrawableState)other;
         Object ownDrawable = this.getDrawable();
         Drawable otherDrawable = state.getDrawable();
         // Any single differing field makes the states unequal. Nullable fields go through
         // Intrinsics.areEqual, which treats two nulls as equal.
         if (!Intrinsics.areEqual(ownDrawable, otherDrawable) || !Intrinsics.areEqual(this.getSource(), state.getSource()) || this.tint != state.tint || !Intrinsics.areEqual(this.scaleType, state.scaleType) || !Intrinsics.areEqual(this.contentDescription, state.contentDescription) || this.visible != state.visible || this.enabled != state.enabled) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // drawable and source must be non-null, since hashCode is called on them directly. scaleType
      // and contentDescription hash to 0 when null.
      int drawableHash = this.getDrawable().hashCode();
      int sourceHash = this.getSource().hashCode();
      int tintHash = HashUtils.hash(this.tint);
      ImageOptions.ScaleType scaleType = this.scaleType;
      int descriptionHash = 0;
      int scaleTypeHash;
      if (scaleType == null) {
         scaleTypeHash = 0;
      } else {
         scaleTypeHash = scaleType.hashCode();
      }

      String contentDescription = this.contentDescription;
      if (contentDescription != null) {
         descriptionHash = contentDescription.hashCode();
      }

      // Fields are folded with multiplier 31 in declaration order. Booleans contribute 1231 for
      // true and 1237 for false, as Boolean.hashCode does. For example, with every other hash 0,
      // visible true and enabled false give 1231 * 31 + 1237 = 39398.
      return (((((drawableHash * 31 + sourceHash) * 31 + tintHash) * 31 + scaleTypeHash) * 31 + descriptionHash) * 31 + (this.visible ? 1231 : 1237)) * 31 + (this.enabled ? 1231 : 1237);
   }
}
