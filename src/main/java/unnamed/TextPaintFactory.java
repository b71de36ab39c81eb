/*
 * Stateless factory, shared through INSTANCE, that makes a new white, anti-aliased TextPaint on
 * each onComplete call.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

public final class TextPaintFactory extends Lambda implements CompletionCallback {
    public static final TextPaintFactory INSTANCE = new TextPaintFactory();

    public TextPaintFactory() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        // A new paint each call, so callers may change it without affecting one another.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        return textPaint;
    }
}
