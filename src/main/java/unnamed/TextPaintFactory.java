package unnamed;

import android.text.TextPaint;

public final class TextPaintFactory extends LambdaBase implements CompletionCallback {
    public static final TextPaintFactory INSTANCE = new TextPaintFactory();

    public TextPaintFactory() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and -1 is opaque white with all ARGB bits set.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-1);
        return textPaint;
    }
}
