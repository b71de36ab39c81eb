/*
 * Serial descriptor with structural equality: two TypedKeys match when serial name, type-parameter
 * descriptors, element count and each element's serial name and kind agree, in order. hashCode
 * scales the superclass hash by 31.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.util.Arrays;

public final class TypedKey extends GeneratedSerialDescriptor {

    public final boolean lenient;

    public TypedKey(String name, GeneratedSerializer<?> generatedSerializer) {
        super(name, generatedSerializer, 1);
        // The only assignment, so lenient is true for every instance and the otherKey.lenient test
        // in equals passes for any TypedKey.
        this.lenient = true;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;

        if (this == other) {
            return true;
        }
        // Only TypedKey instances can match, so the casts below cannot fail.
        if (!(other instanceof TypedKey)) {
            return false;
        }
        DescriptorSpec otherDescriptor = (DescriptorSpec) other;
        if (!Intrinsics.areEqual(getSerialName(), otherDescriptor.getSerialName())) {
            return false;
        }
        TypedKey otherKey = (TypedKey) other;
        if (!otherKey.lenient || !Arrays.equals(typeParameterDescriptors(), otherKey.typeParameterDescriptors()) || getElementsCount() != otherDescriptor.getElementsCount()) {
            return false;
        }
        int elementsCount = getElementsCount();
        int i = 0;
        // Walks elements pairwise and stops at the first mismatch; with zero elements it returns
        // true at once. E.g. two 2-element keys differing only in element 1's kind return false at
        // i = 1.
        while (true) {
            if (i >= elementsCount) {
                result = true;
                break;
            }
            if (Intrinsics.areEqual(getElementDescriptor(i).getSerialName(), otherDescriptor.getElementDescriptor(i).getSerialName()) && Intrinsics.areEqual(getElementDescriptor(i).getKind(), otherDescriptor.getElementDescriptor(i).getKind())) {
                i++;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }

    @Override
    public final boolean isLenient() {
        return this.lenient;
    }
}
