/*
 * Implements the NestedScrollView callback with an empty body, for places that need a listener but
 * no reaction.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class ScrollListenerNoOp implements NestedScrollView.c {

    @Override
    public final void a(NestedScrollView view) {
    }
}
