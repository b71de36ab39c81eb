/*
 * Gives subclasses empty defaults for a(...) and onConfigure, so each one overrides only what it
 * needs.
 */
package unnamed;

import android.content.Context;

public abstract class BaseGlideModule
        extends iy2
        implements sh {
    @Override
    public void a(Context context, com.bumptech.glide.b glide) {
    }

    public void onConfigure() {
    }
}
