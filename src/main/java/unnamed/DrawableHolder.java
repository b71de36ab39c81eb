/*
 * Interface for an object that exposes a Drawable through a setter and a getter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
   void setDrawable(Drawable drawable);

   Drawable getDrawable();
}
