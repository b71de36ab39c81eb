/*
 * Kotlin draw callback that calls refreshContent on its receiver, then draws the captured painter
 * at the rectangle's left and top using the captured size and color filter.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawPainterLambda extends Lambda implements Function1 {

	public final Rect2 $offset;
	public final PainterHolder<Sizeable> $painter;
	public final long $size;
	public final ComposeColorFilter $colorFilter;

	public DrawPainterLambda(Rect2 rect2, PainterHolder<Sizeable> painterHolder, long size, ComposeColorFilter colorFilter) {
		super(1);
		this.$offset = rect2;
		this.$painter = painterHolder;
		this.$size = size;
		this.$colorFilter = colorFilter;
	}

	@Override
	public final Object invoke(Object obj) {
		ContentRefreshable contentRefreshable = (ContentRefreshable) obj;
		Intrinsics.checkNotNullParameter(contentRefreshable, "$this$onDrawWithContent");
		contentRefreshable.refreshContent();
		float left = this.$offset.left;
		float top = this.$offset.top;
		PainterHolder<Sizeable> painterHolder = this.$painter;
		long size = this.$size;
		ComposeColorFilter colorFilter = this.$colorFilter;
		// Shift the origin so the painter's zero point lands on the offset. The matching negative
		// translate below restores the transform for later drawing, so the two calls must stay
		// paired.
		contentRefreshable.getDrawContext().getTransform().translate(left, top);
		DrawPainter.draw(contentRefreshable, painterHolder.value, 0L, size, 0L, 0L, 0.0f, null, colorFilter, 0, 0, 890, null);
		contentRefreshable.getDrawContext().getTransform().translate(-left, -top);
		return Unit.INSTANCE;
	}
}
