/*
 * Serial descriptor for an enum-kind type. Each element gets its own object-kind descriptor, built
 * once on first use by a LazyValues held in a SynchronizedLazy. equals accepts any TypeDescriptor
 * of enum kind with the same serial name and element names. hashCode combines the serial name with
 * the element names in order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ValueTypeDescriptor extends GeneratedSerialDescriptor {
    public ValueTypeDescriptor(String str, int i) {
        super(str, null, i);
        Intrinsics.checkNotNullParameter(str, "name");
        // LazyValues reads this descriptor's elementNames only when members is first read, not
        // during construction.
        this.members = new SynchronizedLazy(new LazyValues(i, str, this));
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int i) {
        // The first call builds all element descriptors. An index outside 0 to count - 1 throws
        // ArrayIndexOutOfBoundsException.
        return ((TypeDescriptor[]) this.members.getValue())[i];
    }

    @Override
    public final String toString() {
        // The text is the serial name followed by the element names in parentheses, such as
        // Color(A, B) for elements A and B.
        return CollectionUtils.joinToString(new ElementNames(this), ", ", StringFormatterEx.concat(new StringBuilder(), this.serialName, '('), ")", null, 56);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TypeDescriptor)) {
            return false;
        }
        TypeDescriptor other = (TypeDescriptor) obj;
        if (other.getKind() != TypeTag.EnumKind.INSTANCE || !Intrinsics.areEqual(this.serialName, other.getSerialName()) || !Intrinsics.areEqual(DescriptorNames.of(this), DescriptorNames.of(other))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.serialName.hashCode();
        ElementNameIterator names = new ElementNameIterator(this);
        int i = 1;
        while (names.hasNext()) {
            String str = (String) names.next();
            // For names A then B, this gives (1 * 31 + hash(A)) * 31 + hash(B), and a null name
            // adds 0.
            i = (i * 31) + (str != null ? str.hashCode() : 0);
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final TypeTag getKind() {
        return this.kind;
    }

    public final TypeTag.EnumKind kind = TypeTag.EnumKind.INSTANCE;
    public final SynchronizedLazy members;
}
