/*
 * Coroutine context element that exposes a font scale; Companion is its context key.
 */
package unnamed;

public interface FontScale extends CoroutineContext.Element {
    /**
     * beginDefaultScaleKey always returns 0.
     */
    int DEFAULT_SCALE_KEY = beginDefaultScaleKey();

    float getFontScale();

    public static final class Companion implements CoroutineContext.Key<FontScale> {
        public static final Companion INSTANCE = new Companion();
    }

    static int beginDefaultScaleKey() {
        return 0;
    }
}
