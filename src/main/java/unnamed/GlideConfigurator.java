/*
 * Deprecated callback interface that receives a Context and a Glide library object.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface GlideConfigurator {
    void applyOptions(Context context, com.bumptech.glide.b glide);
}
