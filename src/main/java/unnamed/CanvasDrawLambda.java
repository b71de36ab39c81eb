/*
 * Kotlin lambda of arity one that, when run inside a Canvas draw scope, paints a filled circle in
 * a fixed colour. The radius is read from the provider at draw time rather than fixed at
 * construction.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasDrawLambda extends Lambda implements Function1 {
    public final CompletionCallback<Float> $radiusProvider;
    public final long $solidColor;

    public CanvasDrawLambda(long solidColor, CompletionCallback<Float> radiusProvider) {
        // Arity one matches the single DrawScope receiver passed to invoke.
        super(1);
        this.$solidColor = solidColor;
        this.$radiusProvider = radiusProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope $receiver = (DrawScope) obj;
        Intrinsics.checkParameterIsNotNull($receiver, "$this$Canvas");
        // The provider is queried on every invocation, so each redraw uses its current radius; its
        // result must be a Number or the cast fails.
        DrawPainter.drawCircle($receiver, this.$solidColor, ((Number) this.$radiusProvider.onComplete()).floatValue(), 0L, 0.0f, null, null, 0, 124, null);
        return Unit.INSTANCE;
    }
}
