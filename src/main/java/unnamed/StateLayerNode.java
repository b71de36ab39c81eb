/*
 * Base for nodes that draw an interaction state layer as a circle whose alpha follows the
 * StateLayer's animated value. Subclasses respond to interactions through onStart and onEnd.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material.ripple.StateLayer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public abstract class StateLayerNode implements Consumer2 {
    public final StateLayer stateLayer;

    public StateLayerNode(final boolean b, final ActionResult<RippleAlpha> actionResult) {
        this.stateLayer = new StateLayer(b, actionResult);
    }

    public final void drawStateLayer(final DrawingScope scope, final float radius, final long color) {
        Intrinsics.checkNotNullParameter(scope, "$this$drawStateLayer");
        final StateLayer stateLayer = this.stateLayer;
        Objects.requireNonNull(stateLayer);
        float radiusPx;
        // NaN means no radius was given, so it is derived from the draw size and whether the layer
        // is bounded; any other value is converted to pixels.
        if (Float.isNaN(radius)) {
            radiusPx = RippleRadius.compute(scope, stateLayer.bounded, scope.getSize());
        }
        else {
            radiusPx = scope.toPx(radius);
        }
        final float floatValue = ((Number)stateLayer.animatedAlpha.getValue()).floatValue();
        // Nothing is drawn while the animated alpha is zero, and the color's own alpha is replaced
        // by the animated value.
        if (floatValue > 0.0f) {
            final long layerColor = Color2.copyWithAlpha(color, floatValue);
            if (stateLayer.bounded) {
                final float height = Size.getHeight(scope.getSize());
                final float width = Size.getWidth(scope.getSize());
                final DrawingContext drawContext = scope.getDrawContext();
                final long previousSize = drawContext.getSize();
                // Bounded layers are clipped to the draw area. Saving first, then restoring the
                // canvas and the size, keeps that clip from affecting later drawing.
                drawContext.getCanvas().save();
                drawContext.getTransform().clipRect(0.0f, 0.0f, width, height, 1);
                DrawPainter.drawCircleWithDefaults(scope, layerColor, radiusPx, 0L, 0.0f, null, null, 0, 124, null);
                drawContext.getCanvas().restore();
                drawContext.setSize(previousSize);
            }
            else {
                DrawPainter.drawCircleWithDefaults(scope, layerColor, radiusPx, 0L, 0.0f, null, null, 0, 124, null);
            }
        }
    }

    public abstract void onStart(final TimestampValue interaction, final CoroutineScope scope);

    public abstract void onEnd(final TimestampValue interaction);
}
