/*
 * Holds the left-to-right layout direction value 0 and a helper that asks TextUtils which layout
 * direction a Locale uses.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionUtils {
   public static final int LAYOUT_DIRECTION_LTR;

   public static final class Api17Impl {
      public static int getLayoutDirection(Locale locale) {
         return TextUtils.getLayoutDirectionFromLocale(locale);
      }
   }

   static {
      LAYOUT_DIRECTION_LTR = 0;
      new Locale("", "");
   }
}
