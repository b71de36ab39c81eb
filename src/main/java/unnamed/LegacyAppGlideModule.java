/*
 * Lets a deprecated module adjust options on the given glide object and registry through a
 * context.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface LegacyAppGlideModule {
    void applyOptions(Context context, com.bumptech.glide.a glide, ComponentRegistry registry);
}
