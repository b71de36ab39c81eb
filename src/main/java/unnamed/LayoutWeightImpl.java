/*
 * A layout modifier that sets a weight of 1 and a fill flag in its element's parent data. Equality
 * and hashing cover both fields. modify writes them into whatever WeightParentData the parent
 * already built, creating one only when none is present. The remaining modifier methods fold,
 * chain and test this single element.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.ParentDataModifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutWeightImpl extends InspectableBase implements ParentDataModifier {
    public final boolean fill;
    /**
     * Fixed at 1.0 for every instance; only fill varies.
     */
    public final float weight = 1.0f;

    public LayoutWeightImpl(boolean fill) {
        super(EmptyScopeBlock.INSTANCE);
        this.fill = fill;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        LayoutWeightImpl layoutWeightImpl = null;
        if ((obj instanceof LayoutWeightImpl)) {
            layoutWeightImpl = (LayoutWeightImpl) obj;
        }
        if (layoutWeightImpl == null) {
            return false;
        }
        // Float == comparison; since weight is always 1.0, this check passes between any two
        // instances and fill decides.
        if (!(this.weight == layoutWeightImpl.weight)) {
            return false;
        }
        return this.fill != layoutWeightImpl.fill ? false : true;
    }

    @Override
    public final int hashCode() {
        // The boolean terms match Boolean.hashCode, so fill=true gives floatToIntBits(1.0f)*31 +
        // 1231.
        return (Float.floatToIntBits(this.weight) * 31) + (this.fill ? 1231 : 1237);
    }

    @Override
    public final Object modify(ParentDataScope parentDataScope, Object parentData) {
        Intrinsics.checkNotNullParameter(parentDataScope, "<this>");
        // Parent data of any other type is discarded and replaced.
        WeightParentData weightParentData = parentData instanceof WeightParentData ? (WeightParentData) parentData : null;
        if (weightParentData == null) {
            weightParentData = new WeightParentData(0.0f, false, null, 7, null);
        }
        // An existing object is updated in place, so any other fields it already held are kept.
        weightParentData.weight = this.weight;
        weightParentData.fill = this.fill;
        return weightParentData;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LayoutWeightImpl(weight=");
        stringBuilder.append(this.weight);
        stringBuilder.append(", fill=");
        stringBuilder.append(this.fill);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final Object foldIn(Object initial, Function2 function2) {
        // There is a single element, so folding is one call of the function with the initial
        // value.
        return function2.invoke(initial, this);
    }

    @Override
    public final Modifier2 then(Modifier2 modifier2) {
        return PathCombiner.combine(this, modifier2);
    }

    @Override
    public final boolean any(Function1 function1) {
        return NetworkUtil.any(this, function1);
    }
}
