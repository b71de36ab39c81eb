/*
 * Forwards child edits to mu2 nodes. b passes (index, instance), e passes (from, to, count) and f
 * passes (index, count) to the node held in c. j and i act on the node held in a, and h only
 * null-checks its instance.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutNodeChangeListener extends r {
    public LayoutNodeChangeListener(mu2 layoutNode) {
        super(layoutNode);
        // Rejects a null root, but only after super has already received it.
        Intrinsics.checkNotNullParameter(layoutNode, "root");
    }

    @Override
    public final void b(int index, Object instance) {
        // The instance is cast first, then null-checked before it reaches D.
        Intrinsics.checkNotNullParameter((mu2) instance, "instance");
        ((mu2) this.c).D(index, (mu2) instance);
    }

    @Override
    public final void e(int from, int to, int count) {
        ((mu2) this.c).P(from, to, count);
    }

    @Override
    public final void h(int index, Object instance) {
        Intrinsics.checkNotNullParameter((mu2) instance, "instance");
    }

    @Override
    public final void j() {
        ((mu2) this.a).U();
    }

    @Override
    public final void i() {
        // When v is null, i does nothing.
        c14 owner = ((mu2) this.a).v;
        if (owner != null) {
            owner.s();
        }
    }

    @Override
    public final void f(int index, int count) {
        ((mu2) this.c).V(index, count);
    }
}
