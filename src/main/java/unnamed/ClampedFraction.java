/*
 * Measures how far the holder's animated value has moved from start toward zero, as a fraction
 * passed to gg0.j with bounds 0 and 1.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ClampedFraction extends Lambda implements CompletionCallback {
    public final float start;
    public final AnimationHolder holder;

    public ClampedFraction(float start, AnimationHolder holder) {
        super(0);
        this.start = start;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        float start = this.start;
        float floatValue = ((Number) this.holder.animation.state.getValue()).floatValue();
        float defaultValue = rb1.a_4;
        // Example: start 100 and a current value of 25 give (25 - 100) / (0 - 100) = 0.75.
        return Float.valueOf(gg0.j((floatValue - start) / (0.0f - start), 0.0f, 1.0f));
    }
}
