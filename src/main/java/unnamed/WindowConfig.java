/*
 * Holds seven window options in final fields, with value-style equals and hashCode. It has two
 * shortcut constructors: one with fixed defaults and one that reads most booleans from bit flags.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class WindowConfig {
   public final boolean dismissOnBackPress;
   public final boolean dismissOnClickOutside;
   public final boolean usePlatformDefaultWidth;
   public final fa5 securePolicy;
   public final boolean enableEdgeToEdge;
   public final boolean useSoftInputMode;
   public final boolean isFloating;

   public WindowConfig(boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean usePlatformDefaultWidth, fa5 securePolicy, boolean enableEdgeToEdge, boolean useSoftInputMode, boolean isFloating) {
      // securePolicy must be non-null, so hashCode can call its hashCode without a check.
      Intrinsics.checkNotNullParameter(securePolicy, "securePolicy");
      this.dismissOnBackPress = dismissOnBackPress;
      this.dismissOnClickOutside = dismissOnClickOutside;
      this.usePlatformDefaultWidth = usePlatformDefaultWidth;
      this.securePolicy = securePolicy;
      this.enableEdgeToEdge = enableEdgeToEdge;
      this.useSoftInputMode = useSoftInputMode;
      this.isFloating = isFloating;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof WindowConfig)) {
         return false;
      } else {
         WindowConfig config = (WindowConfig)other;
         // Every one of the seven fields is compared, so two configs are equal only when all
         // options match.
         if(this.dismissOnBackPress != config.dismissOnBackPress) {
            return false;
         } else if(this.dismissOnClickOutside != config.dismissOnClickOutside) {
            return false;
         } else if(this.usePlatformDefaultWidth != config.usePlatformDefaultWidth) {
            return false;
         } else if(this.securePolicy != config.securePolicy) {
            return false;
         } else if(this.enableEdgeToEdge != config.enableEdgeToEdge) {
            return false;
         } else if(this.useSoftInputMode != config.useSoftInputMode) {
            return false;
         } else {
            return this.isFloating == config.isFloating;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from dismissOnClickOutside and mixes it in again below; every input also takes part
      // in equals, so equal configs hash alike.
      int result = this.dismissOnClickOutside?1231:1237;
      result = result * 31 + (this.dismissOnBackPress?1231:1237);
      result = result * 31 + (this.dismissOnClickOutside?1231:1237);
      result = result * 31 + (this.usePlatformDefaultWidth?1231:1237);
      result = result * 31 + this.securePolicy.hashCode();
      result = result * 31 + (this.enableEdgeToEdge?1231:1237);
      result = result * 31 + (this.useSoftInputMode?1231:1237);
      return result * 31 + (this.isFloating?1231:1237);
   }

   public WindowConfig() {
      // Defaults: no dismiss on back press, dismiss on outside click, platform default width,
      // inherited securePolicy, edge-to-edge, soft input mode on, not floating.
      this(false, true, true, fa5.Inherit, true, true, false);
   }

   // Set bits in flags select the listed values; securePolicy is always inherited
   public WindowConfig(boolean enableEdgeToEdge, int flags) {
      // Example: flags 6 with enableEdgeToEdge false gives dismissOnClickOutside and
      // usePlatformDefaultWidth true, with edge-to-edge and soft input mode false. Bits 1 and 8
      // are never read, and dismissOnBackPress and isFloating are always false.
      this(false, (flags & 2) != 0, (flags & 4) != 0, fa5.Inherit, (flags & 16) != 0 || enableEdgeToEdge, (flags & 32) != 0, false);
   }
}
