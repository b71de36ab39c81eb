/*
 * Draws a painter's content with a stored brush inside a content-drawing scope, calling the
 * scope's refreshContent first.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.internal.Intrinsics;

public final class DrawWithContentLambda extends Lambda implements Function1 {
   public final PainterSource.PainterHolder painter;
   public final Brush brush;

   @Override
   public Object invoke(Object receiver) {
      ContentRefreshable scope = (ContentRefreshable)receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$onDrawWithContent");
      scope.refreshContent();
      // draw$default is Kotlin's default-argument bridge. Its bitmask selects which of the zero
      // and null placeholders passed here are replaced by declared defaults.
      DrawPainter.draw$default(scope, this.painter.content, this.brush, 0.0F, null, null, 0, 60, null);
      return Unit.INSTANCE;
   }

   public DrawWithContentLambda(PainterSource.PainterHolder painter, Brush brush) {
      super(1);
      this.painter = painter;
      this.brush = brush;
   }
}
