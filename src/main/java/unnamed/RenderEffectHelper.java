/*
 * Singleton helper that clears any render effect on a view by setting it to null;
 * View.setRenderEffect requires API level 31.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class RenderEffectHelper {
    public static final RenderEffectHelper INSTANCE = new RenderEffectHelper();

    public final void clearRenderEffect(View view, RenderEffectSpec renderEffectSpec) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setRenderEffect(null);
    }
}
