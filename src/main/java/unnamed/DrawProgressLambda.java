package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.ui.text.android.TextLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the content first, then a cursor line over it.
 */
public final class DrawProgressLambda extends Lambda implements Function1 {
    public final Animatable<Float, AnimationVector1D> cursorAlpha;
    public final IndexMapper indexMapper;
    public final TextValue textValue;
    public final TextLayoutState layoutState;
    public final PaintBrush brush;

    public DrawProgressLambda(Animatable<Float, AnimationVector1D> animatable2, IndexMapper indexMapper, TextValue textValue, TextLayoutState textLayoutState, PaintBrush paintBrush) {
        super(1);
        this.cursorAlpha = animatable2;
        this.indexMapper = indexMapper;
        this.textValue = textValue;
        this.layoutState = textLayoutState;
        this.brush = paintBrush;
    }

    // Draws the content, then the cursor line while it is visible.
    @Override
    public final Object invoke(Object obj) {
        ContentRefreshable scope = (ContentRefreshable) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
        scope.drawContent();
        // Clamped to the range 0 to 1. An alpha of exactly 0 draws no cursor.
        float alpha = MathUtils.clamp(((Number) this.cursorAlpha.getValue()).floatValue(), 0.0F, 1.0F);
        if ((alpha == 0.0F ? 1 : 0) == 0) {
            IndexMapper indexMapper = this.indexMapper;
            long selection = this.textValue.selection;
            PackedRange.Companion companion = PackedRange.Companion;
            // The selection start is in the upper 32 bits. Example: 0x0000000500000007 gives start
            // 5, which is then mapped to a layout offset.
            int cursorOffset = indexMapper.mapOffset((int) (selection >> 32));
            LayoutResult layoutResult = this.layoutState.getLayoutResult();
            TextLayout layout;
            Rect2 cursorRect;
            if (layoutResult != null && (layout = layoutResult.layout) != null) {
                cursorRect = layout.getCursorRect(cursorOffset);
            } else {
                // Before any layout exists, the cursor uses a zero rect at the origin.
                cursorRect = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);
            }
            float width = scope.toPx(CursorDefaults.CURSOR_WIDTH);
            float left = cursorRect.left;
            float halfWidth = width / 2;
            // The line is centred on x, so x shifts by half the stroke. Example: left 10 with
            // width 2 gives x 11.
            float x = left + halfWidth;
            // Example: a draw width of 100 with a stroke of 2 gives maxX 99.
            float maxX = Sizes.width(scope.getSize()) - halfWidth;
            // Keep the cursor inside the drawing bounds.
            if (x > maxX) {
                x = maxX;
            }
            long start = Offsets.pack(x, cursorRect.top);
            long end = Offsets.pack(x, cursorRect.bottom);
            PaintBrush brush = this.brush;
            int cap = StrokeDefaults.CAP;
            int blendMode = BlendDefaults.MODE;
            scope.drawLine(brush, start, end, width, 0, null, alpha, null, 3);
        }
        return Unit.INSTANCE;
    }
}
