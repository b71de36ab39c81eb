/*
 * Holds only the constant DEFAULT_KEY, set to 0 during class initialisation.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder {
   public static final int DEFAULT_KEY;

   static {
      DEFAULT_KEY = 0;
      new SparseArray<>();
   }
}
