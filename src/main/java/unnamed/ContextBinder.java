/*
 * Implements ContextComponent with a constructor that takes a Context and keeps nothing from it.
 */
package unnamed;

import android.content.Context;

public final class ContextBinder implements ContextComponent {
   public ContextBinder(Context context) {}
}
