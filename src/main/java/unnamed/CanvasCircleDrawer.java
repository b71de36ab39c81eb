/*
 * Singleton draw lambda for a Compose Canvas. It takes the DrawScope as its receiver, fills a
 * circle in accentColor at the centre of the drawing area and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasCircleDrawer extends Lambda implements Function1 {
    public static final CanvasCircleDrawer INSTANCE = new CanvasCircleDrawer();

    @Override
    public final Object invoke(Object receiver) {
        DrawScope drawScope = (DrawScope) receiver;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float width = Size.width(drawScope.getSize());
        float height = Size.height(drawScope.getSize());
        long color = FocusModeKt.accentColor;
        // The centre is half the width and half the height. On a 100 by 60 canvas that gives (50,
        // 30), and the radius below becomes min(100, 60) / 4 = 15.
        long center = Offset.of(width / 2, height / 2);
        // Circle centred in the canvas with a radius of a quarter of its smaller side
        DrawPainter.drawCircle(drawScope, color, Size.minDimension(drawScope.getSize()) / 4, center, 0.0f, null, null, 0, 120, null);
        return Unit.INSTANCE;
    }

    public CanvasCircleDrawer() {
        super(1);
    }
}
