/*
 * A callback run while drawing with content. It first draws the node's own content, then draws an
 * image on top, shifted right by translateX and tinted by colorFilter. The canvas is saved before
 * the shift and restored after, and the context size is put back, so nothing after this callback
 * sees the translation.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;

public final class DrawWithContentBlock extends ArityLambda implements Function1 {
    public final float translateX;
    public final ImageBitmap image;
    public final DrawColorFilter colorFilter;

    public DrawWithContentBlock(float translateX, ImageBitmap image, DrawColorFilter colorFilter) {
        super(1);
        this.translateX = translateX;
        this.image = image;
        this.colorFilter = colorFilter;
    }

    @Override
    public final Object invoke(Object o) {
        // A null scope throws at checkNotNull before anything is drawn.
        ContentDrawScope scope = (ContentDrawScope) o;
        Intrinsics.checkNotNull(scope, "$this$onDrawWithContent");
        scope.drawContent();
        float translateX = this.translateX;
        ImageBitmap image = this.image;
        DrawColorFilter colorFilter = this.colorFilter;
        DrawContext context = scope.getDrawContext();
        // The size is read before any change, so it can be restored at the end.
        long size = context.getSize();
        // Saving here lets restore remove the translation and origin change, so later drawing is
        // not shifted.
        context.getCanvas().save();
        DrawTransform transform = context.getTransform();
        transform.translate(translateX, 0.0f);
        Offset.Companion offsetCompanion = Offset.Companion;
        // The origin is moved to zero after the translation, so the image's top-left lands at
        // translateX, 0.
        transform.setOrigin(Offset.ZERO);
        // Draws the image with the captured colour filter at the translated origin.
        DrawScopeDefaults.drawImageDefault(scope, image, 0L, 0.0f, null, colorFilter, 0, 46, null);
        context.getCanvas().restore();
        // Puts back the size read at the start, in case the transform changed it.
        context.setSize(size);
        return Unit.INSTANCE;
    }
}
