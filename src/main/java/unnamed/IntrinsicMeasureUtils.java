/*
 * Computes intrinsic widths and heights by running a measure policy over wrapped measurables. Each
 * of the four measuring methods wraps every measurable in an IntrinsicMeasurableWrapper tagged
 * with two ints and builds a packed long of constraints from the given size. It then measures
 * inside a MeasureScopeDensity built from the owner and its layout direction and returns the
 * measured width or height. buildLabel is a separate string helper.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicMeasureUtils {
    /**
     * Appends prefix, the decimal form of i and suffix; for example ("item", 3, "!") gives
     * "item3!". The builder is returned so callers can keep appending.
     */
    public static StringBuilder buildLabel(String prefix, int i, String suffix) {
        return new StringBuilder().append(prefix).append(i).append(suffix);
    }

    /**
     * The size i is the second argument to DurationUtil.create in both width methods and the first
     * in both height methods; apart from that, the four differ only in the wrapper tags, (2,1)
     * here, (1,1) for min width, (1,2) for min height and (2,2) for max height.
     */
    public static int maxIntrinsicWidth(MeasurePolicy measurePolicy, LayoutDirectionOwner layoutDirectionOwner, List list, int i) {
        Intrinsics.checkNotNullParameter(layoutDirectionOwner, "<this>");
        Intrinsics.checkNotNullParameter(list, "measurables");
        // The list is presized to the input size and keeps the measurables' order; an empty input
        // gives an empty list, and the policy is still asked to measure.
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new IntrinsicMeasurableWrapper((LayoutMeasurable) list.get(index), 2, 1));
        }
        long constraints = DurationUtil.create(0, i, 7);
        // The scope takes the layout direction read from the owner at this call.
        MeasureScopeDensity measureScopeDensity = new MeasureScopeDensity(layoutDirectionOwner, layoutDirectionOwner.getLayoutDirection());
        return measurePolicy.measure(measureScopeDensity, arrayList, constraints).getWidth();
    }

    public static int minIntrinsicWidth(MeasurePolicy measurePolicy, LayoutDirectionOwner layoutDirectionOwner, List list, int i) {
        Intrinsics.checkNotNullParameter(layoutDirectionOwner, "<this>");
        Intrinsics.checkNotNullParameter(list, "measurables");
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new IntrinsicMeasurableWrapper((LayoutMeasurable) list.get(index), 1, 1));
        }
        long constraints = DurationUtil.create(0, i, 7);
        MeasureScopeDensity measureScopeDensity = new MeasureScopeDensity(layoutDirectionOwner, layoutDirectionOwner.getLayoutDirection());
        return measurePolicy.measure(measureScopeDensity, arrayList, constraints).getWidth();
    }

    public static int minIntrinsicHeight(MeasurePolicy measurePolicy, LayoutDirectionOwner layoutDirectionOwner, List list, int i) {
        Intrinsics.checkNotNullParameter(layoutDirectionOwner, "<this>");
        Intrinsics.checkNotNullParameter(list, "measurables");
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new IntrinsicMeasurableWrapper((LayoutMeasurable) list.get(index), 1, 2));
        }
        long constraints = DurationUtil.create(i, 0, 13);
        MeasureScopeDensity measureScopeDensity = new MeasureScopeDensity(layoutDirectionOwner, layoutDirectionOwner.getLayoutDirection());
        // Height methods read getHeight from the measure result and width methods read getWidth;
        // the other dimension is dropped.
        return measurePolicy.measure(measureScopeDensity, arrayList, constraints).getHeight();
    }

    public static int maxIntrinsicHeight(MeasurePolicy measurePolicy, LayoutDirectionOwner layoutDirectionOwner, List list, int i) {
        Intrinsics.checkNotNullParameter(layoutDirectionOwner, "<this>");
        Intrinsics.checkNotNullParameter(list, "measurables");
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new IntrinsicMeasurableWrapper((LayoutMeasurable) list.get(index), 2, 2));
        }
        long constraints = DurationUtil.create(i, 0, 13);
        MeasureScopeDensity measureScopeDensity = new MeasureScopeDensity(layoutDirectionOwner, layoutDirectionOwner.getLayoutDirection());
        return measurePolicy.measure(measureScopeDensity, arrayList, constraints).getHeight();
    }
}
