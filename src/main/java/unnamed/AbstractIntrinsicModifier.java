/*
 * Implements the fixed parts of a TimedListener: folding, the any check and chaining go to shared
 * helpers, and each of the four sample and record methods applies one ValueOperations call to the
 * int it is given. Subclasses cannot override any of these methods because all of them are final.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractIntrinsicModifier implements TimedListener {
    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        // Treats this object as a one-element chain, so the fold calls operation exactly once with
        // initial and this.
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean any(Function1 predicate) {
        return NetworkUtil.any(this, predicate);
    }

    @Override
    public final Modifier2 then(Modifier2 modifier) {
        // The combined chain always has this on the left and the argument on the right.
        return PathCombiner.combine(this, modifier);
    }

    @Override
    public final int peekSample(LayoutDirectionOwner owner, ValueOperations operations, int i) {
        // Only owner is null-checked, and it does not affect the result. peekSample negates i,
        // readSampleData squares it, skipSample takes its reciprocal and readRecord increments it,
        // all through operations.
        Intrinsics.checkNotNullParameter(owner, "<this>");
        return operations.negate(i);
    }

    @Override
    public final int readSampleData(LayoutDirectionOwner owner, ValueOperations operations, int i) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        return operations.square(i);
    }

    @Override
    public final int skipSample(LayoutDirectionOwner owner, ValueOperations operations, int i) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        return operations.reciprocal(i);
    }

    @Override
    public final int readRecord(LayoutDirectionOwner owner, ValueOperations operations, int i) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        return operations.increment(i);
    }
}
