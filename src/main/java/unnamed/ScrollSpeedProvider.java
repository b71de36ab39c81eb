/*
 * Strategy for scroll speed. The default returns a tenth of the bounds' span, e.g. start 0 and end
 * 500 give 50.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public interface ScrollSpeedProvider {
    ScrollSpeedProvider DEFAULT = new ScrollSpeedProvider() {
        @Override
        public final float computeSpeed(final ScrollEngine engine) {
            Intrinsics.checkNotNullParameter(engine, "engine");
            final ScrollBounds bounds = engine.bounds;
            return (bounds.end - bounds.start) * 0.1F;
        }
    };

    float computeSpeed(final ScrollEngine engine);
}
