/*
 * Runnable that applies a stored typeface and style to a TextView when it runs, so the call can be
 * posted to run later.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier2 implements Runnable {
    public TypefaceApplier2(TextView textView, Typeface typeface, int i) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = i;
    }

    @Override
    public final void run() {
        this.textView.setTypeface(this.typeface, this.style);
    }

    public final int style;
    public final TextView textView;
    public final Typeface typeface;
}
