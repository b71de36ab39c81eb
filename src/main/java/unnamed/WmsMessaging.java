/*
 * Helpers that attach drawing behavior to a Compose-style Modifier2 chain. One appends a
 * draw-behind element, one appends a draw-with-content element, and one builds a composed modifier
 * whose factory sets up a draw cache from the given builder.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.DrawWithContentModifier;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.Hashtable;

public final class WmsMessaging {
    public static Modifier2 onDrawModifier(Modifier2 $this$onDraw, Function1 onDraw) {
        Intrinsics.checkNotNullParameter($this$onDraw, "<this>");
        Intrinsics.checkNotNullParameter(onDraw, "onDraw");
        // then appends the element, so the new drawing comes after the existing modifiers in the
        // chain.
        return $this$onDraw.then(new DrawBehindModifier(onDraw));
    }

    public static Modifier2 drawCacheModifier(Function1 onBuildDrawCache) {
        Modifier2.Companion $this$drawCacheModifier$iv$iv = Modifier2.Companion.INSTANCE;
        Intrinsics.checkNotNullParameter(onBuildDrawCache, "onBuildDrawCache");
        return ModifierComposer.composed($this$drawCacheModifier$iv$iv, InspectableValue2.ModifierNode.INSTANCE, new DrawCacheModifierFactory(onBuildDrawCache));
    }

    public static Modifier2 drawModifier(Modifier2 $this$drawWithCache, Function1 onDraw) {
        Intrinsics.checkNotNullParameter($this$drawWithCache, "<this>");
        return $this$drawWithCache.then(new DrawWithContentModifier(onDraw));
    }
}
