/*
 * Holds font lookup maps and the asset manager used to load font files, which default to the .ttf
 * extension.
 */
package unnamed;
import com.airbnb.lottie.LottieLogger;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class FontAssetManager {
   public final HashMap fontMap = new HashMap<>();
   public final HashMap fontFamilyMap = new HashMap<>();
   public final ModuleTask fontCache = new ModuleTask();
   public String fontExtension = ".ttf";
   public final AssetManager assetManager;

   public FontAssetManager(Drawable.Callback callback) {
      // The asset manager can only be reached through a View's context. Any other callback leaves
      // assetManager null and logs a warning.
      if (!(callback instanceof View)) {
         LottieLogger.warning("LottieDrawable must be inside of a view for images to work.");
         this.assetManager = null;
         return;
      }
      this.assetManager = ((View)callback).getContext().getAssets();
   }
}
