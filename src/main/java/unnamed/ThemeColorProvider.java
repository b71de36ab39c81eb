/*
 * Stateless y15 whose two methods each read a color and a light-theme flag from the composition
 * and choose their result from them.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public final class ThemeColorProvider implements y15 {
   public static final ThemeColorProvider INSTANCE = new ThemeColorProvider();

   @Override
   public final o15 a(Composer composer) {
      composer.e(-1419762518);
      long muted = ((bh0)composer.z(uq0.a_4)).a;
      boolean isLight = ((rh0)composer.z(sh0.a_4)).n();
      // Luminance only decides the alpha on light colors
      o15 result = isLight ? (p80.E(muted) > 0.5 ? z15.b : z15.c) : z15.d;
      composer.K();
      return result;
   }

   @Override
   public final long b(Composer composer) {
      composer.e(550536719);
      long muted = ((bh0)composer.z(uq0.a_4)).a;
      boolean isLight = ((rh0)composer.z(sh0.a_4)).n();
      float lum = p80.E(muted);
      // On a dark theme, a muted color whose p80.E value is below 0.5 is replaced with bh0.d; in
      // every other case muted is returned unchanged.
      long color = !isLight && lum < 0.5 ? bh0.d : muted;
      composer.K();
      return color;
   }
}
