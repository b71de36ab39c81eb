/*
 * Relays the outcome of a font fetch to a Callback: a retrieved typeface is passed on as is, a
 * failure passes on the fallback typeface given at construction, and nothing is passed once
 * suppressed is set.
 */
package unnamed;
import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

public final class TypefaceApplier extends TextAppearanceFontCallback {
      public boolean suppressed;
      public final Typeface typeface;
      public final Callback callback;

      public TypefaceApplier(Callback callback, Typeface typeface) {
            this.typeface = typeface;
            this.callback = callback;
      }

      @Override
      public final void onFontRetrievalFailed(int reason) {
            Typeface typeface = this.typeface;
            if (!suppressed) {
                  callback.onTypefaceLoaded(typeface);
            }
      }

      @Override
      public final void onFontRetrieved(Typeface typeface, boolean synthetic) {
            // The synthetic flag is ignored; only suppressed decides delivery.
            if (!suppressed) {
                  callback.onTypefaceLoaded(typeface);
            }
      }

      public interface Callback {
            void onTypefaceLoaded(Typeface typeface);
      }
}
