/*
 * Wraps a serial descriptor to mark it as nullable. The wrapper appends '?' to the serial name and
 * always reports isNullable as true. It forwards kind, element and annotation queries to the
 * wrapped descriptor. Element names are computed once at construction. Equality and hashing depend
 * only on the wrapped descriptor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

public final class NullableSerialDescriptor implements SerialDescriptor, SerialDescriptorMarker {
    
    public final SerialDescriptor original;
    public final String serialName;
    /**
     * A snapshot taken in the constructor; later changes to the original's names are not
     * reflected.
     */
    public final Set<String> serialNames;

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final SerialKind getKind() {
        return original.getKind();
    }

    @Override
    public final int getElementsCount() {
        return original.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return original.getElementName(i);
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return original.getElementIndex(name);
    }

    @Override
    public final List<Annotation> getElementAnnotations(int i) {
        return original.getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return original.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return original.isElementOptional(i);
    }

    @Override
    public final List<Annotation> getAnnotations() {
        return original.getAnnotations();
    }

    @Override
    public final boolean isInline() {
        return original.isInline();
    }

    @Override
    public final boolean isNullable() {
        // True regardless of the wrapped descriptor, which is the point of the wrapper.
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 keeps the hash apart from the original's own hash, matching the fact
        // that the two are never equal.
        return original.hashCode() * 31;
    }

    @Override
    public final Set<String> getElementNames() {
        return serialNames;
    }

    @Override
    public final String toString() {
        // A descriptor printing as Foo prints here as Foo?.
        return original + "?";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        // A bare descriptor never equals its nullable wrapper, even when it is the wrapped one.
        if (!(other instanceof NullableSerialDescriptor))
            return false;
        
        // Two wrappers around equal originals are equal, in line with hashCode.
        return Intrinsics.areEqual(original, ((NullableSerialDescriptor) other).original);
    }

    public NullableSerialDescriptor(SerialDescriptor original) {
        Intrinsics.checkNotNullParameter(original, "original");
        
        this.original = original;
        // Example: an original named Foo gives Foo?, and wrapping that result again gives Foo??.
        this.serialName = original.getSerialName() + '?';
        this.serialNames = SerializersKt.getElementNames(original);
    }
}
