/*
 * Each time it is invoked, copies three held animated values onto a graphics layer receiver. The
 * first value feeds both opacity and rotation, the second feeds the zoom, and the third's packed
 * transform origin goes to the duration setter. Values are read on every call, so the layer always
 * gets their current state.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GraphicsLayerBlock extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        PlayerControls $this$graphicsLayer = (PlayerControls) receiver;
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        $this$graphicsLayer.setOpacity(((Number) this.scale.getValue()).floatValue());
        $this$graphicsLayer.setRotation(((Number) this.scale.getValue()).floatValue());
        $this$graphicsLayer.setZoom(((Number) this.alpha.getValue()).floatValue());
        $this$graphicsLayer.setDuration(((TransformOrigin) this.tint.getValue()).packedValue);
        return Unit.INSTANCE;
    }

    public final ActionResult<Float> scale;
    public final ActionResult<Float> alpha;
    public final ActionResult<TransformOrigin> tint;

    public GraphicsLayerBlock(ActionResult<Float> scale, ActionResult<Float> alpha, ActionResult<TransformOrigin> tint) {
        super(1);
        this.scale = scale;
        this.alpha = alpha;
        this.tint = tint;
    }
}
