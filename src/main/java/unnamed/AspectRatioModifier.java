/*
 * Layout modifier that makes its child take a fixed width-to-height ratio, 1.0 as built. Measuring
 * tries up to eight candidate sizes in a fixed order and measures the child at the first nonzero
 * one. The first four candidates come from the incoming constraint bounds and must also satisfy
 * those constraints. The same four are then tried without that check. If all eight are zero, the
 * original constraints are used. The four int methods give ratio-scaled counterparts of a single
 * dimension, and equality and hashing cover both the ratio and the height-first flag.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AspectRatioModifier extends InfoBuilder implements SampleReader {
    /**
     * Width divided by height: a height times this gives a width, and a width divided by it gives
     * a height.
     */
    public final float aspectRatio;
    /**
     * When true, candidates derived from height bounds are tried before those derived from width
     * bounds.
     */
    public final boolean matchHeightConstraintsFirst;

    public AspectRatioModifier() {
        super(EmptyScopeBlock.INSTANCE);
        this.aspectRatio = 1.0f;
        this.matchHeightConstraintsFirst = true;
    }

    /**
     * Candidate keeping the maximum height and taking that height times the ratio as width; 0
     * means no candidate. With z true the size must also fit j, e.g. max height 200 with max width
     * 150 gives 200x200, which is rejected.
     */
    public final long maxWidthForHeight(long j, boolean z) {
        int maxHeight = Constraints.getMaxHeight(j);
        // An unbounded height cannot be scaled into a finite width.
        if (maxHeight == Integer.MAX_VALUE) {
            return 0L;
        }
        int roundToInt = MathUtils.roundToInt(((float) maxHeight) * this.aspectRatio);
        if (roundToInt <= 0) {
            return 0L;
        }
        // Packed with width in the upper 32 bits, which is how the measure step unpacks it.
        long size = ConstraintsPacker.pack(roundToInt, maxHeight);
        if (z && !DurationUtil.isSatisfiedBy(j, size)) {
            return 0L;
        }
        return size;
    }

    /**
     * Mirror of maxWidthForHeight: keeps the maximum width and divides it by the ratio, e.g. max
     * width 300 gives 300x300 at ratio 1.0.
     */
    public final long maxHeightForWidth(long j, boolean z) {
        int maxWidth = Constraints.getMaxWidth(j);
        if (maxWidth == Integer.MAX_VALUE) {
            return 0L;
        }
        int roundToInt = MathUtils.roundToInt(((float) maxWidth) / this.aspectRatio);
        if (roundToInt <= 0) {
            return 0L;
        }
        long size = ConstraintsPacker.pack(maxWidth, roundToInt);
        if (z && !DurationUtil.isSatisfiedBy(j, size)) {
            return 0L;
        }
        return size;
    }

    /**
     * The minimum height needs no unbounded check; a minimum of 0 rounds to width 0 and yields no
     * candidate.
     */
    public final long minWidthForHeight(long j, boolean z) {
        int minHeight = Constraints.getMinHeight(j);
        int roundToInt = MathUtils.roundToInt(((float) minHeight) * this.aspectRatio);
        if (roundToInt <= 0) {
            return 0L;
        }
        long size = ConstraintsPacker.pack(roundToInt, minHeight);
        if (z && !DurationUtil.isSatisfiedBy(j, size)) {
            return 0L;
        }
        return size;
    }

    /**
     * Mirror of minWidthForHeight, starting from the minimum width.
     */
    public final long minHeightForWidth(long j, boolean z) {
        int minWidth = Constraints.getMinWidth(j);
        int roundToInt = MathUtils.roundToInt(((float) minWidth) / this.aspectRatio);
        if (roundToInt <= 0) {
            return 0L;
        }
        long size = ConstraintsPacker.pack(minWidth, roundToInt);
        if (z && !DurationUtil.isSatisfiedBy(j, size)) {
            return 0L;
        }
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        AspectRatioModifier aspectRatioModifier = obj instanceof AspectRatioModifier ? (AspectRatioModifier) obj : null;
        if (aspectRatioModifier == null || this.aspectRatio != aspectRatioModifier.aspectRatio || this.matchHeightConstraintsFirst != ((AspectRatioModifier) obj).matchHeightConstraintsFirst) {
            return false;
        }
        return true;
    }

    @Override
    public final MeasureResult createMediaPeriod(MeasureScope measureScope, Measurable measurable, long j) {
        long j2;
        Intrinsics.checkNotNullParameter(measureScope, "$this$measure");
        // Strict passes (true) come first, so a ratio-correct size inside the constraints wins;
        // the later lax passes accept sizes that break them.
        if (this.matchHeightConstraintsFirst) {
            j2 = maxWidthForHeight(j, true);
            if (TimeValue.isEqual(j2, 0L)) {
                j2 = maxHeightForWidth(j, true);
                if (TimeValue.isEqual(j2, 0L)) {
                    j2 = minWidthForHeight(j, true);
                    if (TimeValue.isEqual(j2, 0L)) {
                        j2 = minHeightForWidth(j, true);
                        if (TimeValue.isEqual(j2, 0L)) {
                            j2 = maxWidthForHeight(j, false);
                            if (TimeValue.isEqual(j2, 0L)) {
                                j2 = maxHeightForWidth(j, false);
                                if (TimeValue.isEqual(j2, 0L)) {
                                    j2 = minWidthForHeight(j, false);
                                    if (TimeValue.isEqual(j2, 0L)) {
                                        j2 = minHeightForWidth(j, false);
                                        if (TimeValue.isEqual(j2, 0L)) {
                                            j2 = 0L;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            j2 = maxHeightForWidth(j, true);
            if (TimeValue.isEqual(j2, 0L)) {
                j2 = maxWidthForHeight(j, true);
                if (TimeValue.isEqual(j2, 0L)) {
                    j2 = minHeightForWidth(j, true);
                    if (TimeValue.isEqual(j2, 0L)) {
                        j2 = minWidthForHeight(j, true);
                        if (TimeValue.isEqual(j2, 0L)) {
                            j2 = maxHeightForWidth(j, false);
                            if (TimeValue.isEqual(j2, 0L)) {
                                j2 = maxWidthForHeight(j, false);
                                if (TimeValue.isEqual(j2, 0L)) {
                                    j2 = minHeightForWidth(j, false);
                                    if (TimeValue.isEqual(j2, 0L)) {
                                        j2 = minWidthForHeight(j, false);
                                        if (TimeValue.isEqual(j2, 0L)) {
                                            j2 = 0L;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A found size becomes fixed constraints, so the child is asked for exactly that width and
        // height; with no candidate the child sees the original constraints.
        Placeable measure = measurable.measure(TimeValue.isEqual(j2, 0L) ? j : Constraints.Companion.createFixed((int) (j2 >> 32), TimeValue.unpackHeight(j2)));
        // The layout reports the child's measured size and places the child through
        // AspectRatioLayoutBlock.
        return measureScope.layout(measure.width, measure.height, SizeUnit.emptyMap, new AspectRatioLayoutBlock(measure));
    }

    @Override
    public final int readSampleData(LayoutDirectionOwner layoutDirectionOwner, ValueOperations valueOperations, int i) {
        Intrinsics.checkNotNullParameter(layoutDirectionOwner, "<this>");
        return i != Integer.MAX_VALUE ? MathUtils.roundToInt(((float) i) * this.aspectRatio) : valueOperations.square(i);
    }

    @Override
    public final int skipSample(LayoutDirectionOwner layoutDirectionOwner, ValueOperations valueOperations, int i) {
        Intrinsics.checkNotNullParameter(layoutDirectionOwner, "<this>");
        return i != Integer.MAX_VALUE ? MathUtils.roundToInt(((float) i) * this.aspectRatio) : valueOperations.reciprocal(i);
    }

    /**
     * Turns a width into a height by dividing by the ratio; an unbounded value again goes to
     * valueOperations.
     */
    @Override
    public final int peekSample(LayoutDirectionOwner layoutDirectionOwner, ValueOperations valueOperations, int i) {
        Intrinsics.checkNotNullParameter(layoutDirectionOwner, "<this>");
        return i != Integer.MAX_VALUE ? MathUtils.roundToInt(((float) i) / this.aspectRatio) : valueOperations.negate(i);
    }

    @Override
    public final int readRecord(LayoutDirectionOwner layoutDirectionOwner, ValueOperations valueOperations, int i) {
        Intrinsics.checkNotNullParameter(layoutDirectionOwner, "<this>");
        return i != Integer.MAX_VALUE ? MathUtils.roundToInt(((float) i) / this.aspectRatio) : valueOperations.increment(i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AspectRatioModifier(aspectRatio=");
        sb.append(this.aspectRatio);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final Modifier2 then(Modifier2 modifier2) {
        return PathCombiner.combine(this, modifier2);
    }

    @Override
    public final boolean any(Function1 function1) {
        return NetworkUtil.matchesAny(this, function1);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: the ratio's float bits times 31, plus Boolean's hash of the flag
        // (1231 for true, 1237 for false). The built instance therefore hashes to
        // floatToIntBits(1.0f) * 31 + 1231.
        return Float.floatToIntBits(this.aspectRatio) * 31 + (this.matchHeightConstraintsFirst ? 1231 : 1237);
    }
}
