/*
 * Holds one spring animation spec for IntOffset values, built once when the class loads.
 */
package unnamed;
import androidx.compose.animation.core.SpringSpec;

public final class SettingsDefaults {
   public static final SpringSpec<IntOffset> springSpec;

   static {
      IntOffset.Companion companion = IntOffset.Companion;
      springSpec = AnimationSpecs.spring(400.0F, new IntOffset(MediaDefaults.defaultTimeout()), 1);
   }
}
