/*
 * Singleton whose one method clears a RenderNode's render effect by setting it to null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.RenderNode;

public final class RenderEffectResetter {
    public static final RenderEffectResetter INSTANCE = new RenderEffectResetter();

    public final void clearRenderEffect(RenderNode renderNode, fx4 blurredEdgeTreatment) {
        Intrinsics.checkNotNullParameter(renderNode, "renderNode");
        renderNode.setRenderEffect(null);
    }
}
