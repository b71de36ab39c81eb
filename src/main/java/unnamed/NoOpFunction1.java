/*
 * Shared single-argument function that casts its receiver to InPageFrameHyperLinkNode.Builder,
 * requires it to be non-null, and returns Unit without touching it. Callers use the static
 * instance.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction1 extends Lambda implements Function1 {
    public static final NoOpFunction1 instance;

    @Override
    public final Object invoke(final Object receiver) {
        Intrinsics.checkNotNullParameter((InPageFrameHyperLinkNode.Builder) receiver, "$this$null");
        return Unit.INSTANCE;
    }

    static {
        instance = new NoOpFunction1();
    }

    public NoOpFunction1() {
        super(1);
    }
}
