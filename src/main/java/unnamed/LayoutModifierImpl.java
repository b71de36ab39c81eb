/*
 * A modifier element that wraps one three-argument measure function and delegates measurement to
 * it. createMediaPeriod wraps its long argument in MeasureConstraints and calls the function with
 * the receiver and target. The four int methods forward to SampleReaderDefaults. foldIn applies
 * the given operation once to this element, then combines through PathCombiner, and any defers to
 * NetworkUtil. Equality and hashing depend only on the measure function.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutModifierImpl extends InfoBuilder implements SampleReader {
    public final Function3<MeasureReceiver, MeasureTarget, MeasureConstraints, MeasureOutcome> measureBlock;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A value of another type becomes null, so the single null check below covers both that
        // case and a null argument.
        if (!(obj instanceof LayoutModifierImpl)) {
            obj = null;
        }
        LayoutModifierImpl layoutModifierImpl = (LayoutModifierImpl) obj;
        if (layoutModifierImpl == null) {
            return false;
        }
        // Two instances are equal only when their measure functions are equal; for function
        // objects without their own equals, that means the same object.
        return Intrinsics.areEqual(this.measureBlock, layoutModifierImpl.measureBlock);
    }

    @Override
    public MeasureOutcome createMediaPeriod(MeasureReceiver measureReceiver, MeasureTarget measureTarget, long j) {
        // Fails at once with a null-parameter error if the receiver is null.
        Intrinsics.checkNotNullParameter(measureReceiver, "$this$measure");
        // The raw long is wrapped in MeasureConstraints before the call, so the block receives a
        // constraints object rather than the bare number.
        return this.measureBlock.invoke(measureReceiver, measureTarget, new MeasureConstraints(j));
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.measureBlock.hashCode();
    }

    @Override
    public int readSampleData(LayoutDirectionOwner layoutDirectionOwner, ValueOperations valueOperations, int i) {
        return SampleReaderDefaults.readSampleData(this, layoutDirectionOwner, valueOperations, i);
    }

    @Override
    public int skipSample(LayoutDirectionOwner layoutDirectionOwner, ValueOperations valueOperations, int i) {
        return SampleReaderDefaults.skipSample(this, layoutDirectionOwner, valueOperations, i);
    }

    @Override
    public int peekSample(LayoutDirectionOwner layoutDirectionOwner, ValueOperations valueOperations, int i) {
        return SampleReaderDefaults.peekSample(this, layoutDirectionOwner, valueOperations, i);
    }

    @Override
    public int readRecord(LayoutDirectionOwner layoutDirectionOwner, ValueOperations valueOperations, int i) {
        return SampleReaderDefaults.readRecord(this, layoutDirectionOwner, valueOperations, i);
    }

    public LayoutModifierImpl(Function3 measureBlock) {
        super(NoInspectorInfo.INSTANCE);
        this.measureBlock = measureBlock;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder b = StringBuilderFactory.create("LayoutModifierImpl(measureBlock=");
        b.append(this.measureBlock);
        b.append(')');
        return b.toString();
    }

    @Override
    public Object foldIn(Object obj, Function2 function2) {
        // A single element folds by applying the operation once to the accumulator and itself.
        return function2.invoke(obj, this);
    }

    @Override
    public Modifier2 then(Modifier2 other) {
        // Combining is left to PathCombiner.combine, with this element first and other second.
        return PathCombiner.combine(this, other);
    }

    @Override
    public boolean any(Function1 function1) {
        return NetworkUtil.any(this, function1);
    }
}
