/*
 * Growable boolean array holder: it wraps a given array, treats the array's full length as the
 * filled size, and build returns a copy trimmed to that size.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class BooleanArrayBuilder extends ArrayBuilderKt<boolean[]>
{
    public boolean[] buffer;
    public int size;
    
    public BooleanArrayBuilder(final boolean[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "bufferWithData");
        this.buffer = buffer;
        this.size = buffer.length;
        // Reserves room for at least 10 elements without changing size; a 3-element input is
        // copied to length 10, since the doubled length 6 is still too short.
        this.ensureCapacity(10);
    }
    
    @Override
    public final Object build() {
        final boolean[] copy = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }
    
    @Override
    public final void ensureCapacity(final int capacity) {
        final boolean[] buffer = this.buffer;
        if (buffer.length < capacity) {
            // Grow to at least double the current length
            final int doubled = buffer.length * 2;
            final boolean[] copy = Arrays.copyOf(buffer, capacity < doubled ? doubled : capacity);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.buffer = copy;
        }
    }
    
    @Override
    public final int getSize() {
        return this.size;
    }
}
