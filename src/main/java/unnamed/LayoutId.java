/*
 * Compose modifier element that tags a layout child with an arbitrary id. As a ParentDataModifier
 * it supplies itself as the child's parent data, and it exposes the id through getValue. Equality
 * and hashing follow the id alone, so two LayoutId instances with equal ids are equal. Chaining
 * and the all check go through shared modifier helpers.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutId extends InfoBuilder implements ParentDataModifier, ValueProvider {
    public final Object id;

    public LayoutId(Object id) {
        super(InspectableValue.Defaults.NO_INSPECTOR_INFO);
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        LayoutId other;
        // Any object that is not a LayoutId, including null, makes equals return false.
        if (o instanceof LayoutId) {
            other = (LayoutId) o;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        return Intrinsics.areEqual(this.id, other.id);
    }

    @Override
    public final Object getValue() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        // Wraps no other element, so folding applies the operation exactly once, with this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final Modifier then(Modifier other) {
        return ModifierElements.then(this, other);
    }

    @Override
    public final boolean all(Function1 predicate) {
        return ElementPredicates.all(this, predicate);
    }

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        // Ignores the incoming parentData and replaces it with this modifier; the density is only
        // checked for null.
        return this;
    }

    @Override
    public final String toString() {
        return "LayoutId(id=" + this.id + ')';
    }
}
