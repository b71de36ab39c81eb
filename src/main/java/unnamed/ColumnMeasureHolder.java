/*
 * Supplies the measure policy for a column layout, keeping it in the composer's remembered-value
 * slot so it is rebuilt only when the arrangement or alignment changes. The top arrangement with
 * start alignment reuses the single policy built in the static initializer. Any other pair gets a
 * new policy from MeasurePolicies.create with an ArrangementFunction and the arrangement's
 * spacing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnMeasureHolder {
    public static final DefaultMeasurePolicy DefaultMeasurePolicy;

    static {
        final LayoutArrangement arrangement = LayoutArrangement.INSTANCE;
        final LayoutArrangement.TopArrangement top = LayoutArrangement.Top;

        final BiasLayoutAlignment.Horizontal start = ((LayoutAlignment.Companion) null).Start;

        MeasureHelper.Builder policy = new MeasureHelper.Builder(start);
        // Shared policy for the default arrangement and alignment.
        DefaultMeasurePolicy = ((DefaultMeasurePolicy) MeasurePolicies.create(2, MeasureLambda.INSTANCE, 0, policy));
    }

    public static final MeasurePolicy rememberColumnMeasurePolicy(LayoutArrangement.Vertical verticalArrangement, LayoutAlignment.Horizontal horizontalAlignment, GroupComposer composer) {
        Intrinsics.checkNotNullParameter(verticalArrangement, "verticalArrangement");
        // Each startReplaceGroup here is closed by an endReplaceGroup below, inner group first.
        composer.startReplaceGroup(1089876336);

        composer.startReplaceGroup(511388516);
        // The non-short-circuit | makes both changed calls run every time.
        boolean changed = composer.changed(verticalArrangement) | composer.changed(horizontalAlignment);
        Object obj = composer.rememberedValue();
        // Rebuild when either input changed or nothing has been remembered yet (the Empty
        // sentinel).
        if (changed || obj == GroupComposer.Companion.Empty) {
            Object obj2;
            LayoutArrangement arrangement = LayoutArrangement.INSTANCE;
            if (Intrinsics.areEqual(verticalArrangement, LayoutArrangement.Top) && Intrinsics.areEqual(horizontalAlignment, ((LayoutAlignment.Companion) null).Start)) {
                obj2 = DefaultMeasurePolicy;
            } else {
                obj2 = MeasurePolicies.create(2, new ArrangementFunction(verticalArrangement), verticalArrangement.getSpacing(), new MeasureHelper.Builder(horizontalAlignment));
            }
            composer.updateRememberedValue(obj2);
            obj = obj2;
        }
        composer.endReplaceGroup();
        final MeasurePolicy measurePolicy = (MeasurePolicy) obj;
        composer.endReplaceGroup();
        return measurePolicy;
    }
}
