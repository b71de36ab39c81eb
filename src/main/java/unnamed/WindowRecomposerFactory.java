/*
 * A single-method factory for a view's WindowRecomposer, with an empty Companion singleton exposed
 * as COMPANION.
 */
package unnamed;

import android.view.View;

public interface WindowRecomposerFactory {
    public static final Companion COMPANION = Companion.INSTANCE;

    WindowRecomposer createRecomposer(View view);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
