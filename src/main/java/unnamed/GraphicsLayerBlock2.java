/*
 * Lambda that captures five layer settings and writes them onto a PlayerControls receiver each
 * time it runs. It returns Unit, so it is used only for these writes.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsLayerBlock2 extends Lambda implements Function1 {
    public final float shadowElevation;
    public final ItemFetcher shape;
    public final boolean clip;
    public final long ambientShadowColor;
    public final long spotShadowColor;

    public GraphicsLayerBlock2(float shadowElevation, ItemFetcher shape, boolean clip, long ambientShadowColor, long spotShadowColor) {
        // Kotlin's Lambda base takes the arity: this function has one parameter, the receiver.
        super(1);
        this.shadowElevation = shadowElevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerControls graphicsLayer = (PlayerControls) obj;
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        // The receiver's toPx converts the elevation before setRate stores it. The captured value
        // is therefore in unconverted units, not pixels.
        graphicsLayer.setRate(graphicsLayer.toPx(shadowElevation));
        graphicsLayer.setCallback(shape);
        graphicsLayer.setLooping(clip);
        // The two color longs go to the receiver's setters exactly as captured, with no
        // conversion.
        graphicsLayer.seekTo(ambientShadowColor);
        graphicsLayer.setPosition(spotShadowColor);
        return Unit.INSTANCE;
    }
}
