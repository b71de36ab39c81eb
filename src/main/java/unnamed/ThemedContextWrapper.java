package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class ThemedContextWrapper extends ContextWrapper {
   public static final Object LOCK = new Object();

   // No wrapping is applied; the context is always returned as is
   public static Context wrapIfNeeded(Context context) {
      // context must be non-null: getResources() is called on it, and its result is discarded.
      if (!(context instanceof ThemedContextWrapper) && !(context.getResources() instanceof zc6)) {
         context.getResources();
         int flag = rp6.a;
      }
      return context;
   }

   protected ThemedContextWrapper() {
      super(null);
   }

}
