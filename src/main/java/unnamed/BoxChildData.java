/*
 * A Compose parent-data modifier that carries a box child's alignment and matchParentSize flag.
 * modifyParentData hands this object to the layout as the child's parent data. Two instances
 * compare equal, with matching hash codes, when both fields match. The fold, then and all methods
 * treat it as a single-element modifier chain.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BoxChildData extends InfoBuilder implements ParentDataModifier {
    public Alignment alignment;
    public boolean matchParentSize;

    public BoxChildData(Alignment alignment) {
        super(EmptyScopeBlock.INSTANCE);
        this.alignment = alignment;
        // Starts as false, so the child is sized by its own content until the flag is changed.
        this.matchParentSize = false;
    }

    @Override
    public final boolean equals(Object obj) {
        BoxChildData boxChildData;
        if (this == obj) {
            return true;
        }
        if (obj instanceof BoxChildData) {
            boxChildData = (BoxChildData) obj;
        } else {
            boxChildData = null;
        }
        if (boxChildData == null) {
            return false;
        }
        // Alignment is compared with a null-tolerant equality check. The flag is compared
        // directly.
        if (Intrinsics.areEqual(this.alignment, boxChildData.alignment) && this.matchParentSize == boxChildData.matchParentSize) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For an alignment
        // hash of 10 with the flag set, the result is 10 * 31 + 1231 = 1541.
        return this.alignment.hashCode() * 31 + (this.matchParentSize ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder start = MessageBuilder.start("BoxChildData(alignment=");
        start.append(this.alignment);
        start.append(", matchParentSize=");
        return StringBuilderExtensions.appendBoolean(start, this.matchParentSize, ')');
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // Calls the function exactly once with the initial value and this element, because the
        // modifier is a single element.
        return function2.invoke(obj, this);
    }

    @Override
    public final Modifier2 then(Modifier2 modifier2) {
        return PathCombiner.combine(this, modifier2);
    }

    @Override
    public final boolean all(Function1 function1) {
        return NetworkUtil.allMatch(this, function1);
    }

    @Override
    public final Object modifyParentData(Density density, Object obj) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        // Returns this and ignores the incoming parent data in obj, so parent data set earlier in
        // the chain is replaced rather than merged.
        return this;
    }
}
