/*
 * Growable short array whose build copies the first size elements into a UShortArrayCollection, so
 * later writes to data do not change a result already built.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilderKt {
    public short[] data;

    public int size;

    public ShortArrayBuilder(short[] bufferWithData) {
        this.data = bufferWithData;
        this.size = bufferWithData.length;
        // Guarantees room for at least 10 elements.
        ensureCapacity(10);
    }

    @Override
    public final Object build() {
        short[] storage = Arrays.copyOf(this.data, this.size);
        Intrinsics.checkNotNullExpressionValue(storage, "copyOf(this, newSize)");
        return new UShortArrayCollection(storage);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        short[] sArr = this.data;
        // Grows to the larger of the request and double the current length: length 4 with request
        // 10 gives 10, while length 8 with request 10 gives 16.
        if (sArr.length < i) {
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }
            short[] copyOf = Arrays.copyOf(sArr, i);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.data = copyOf;
        }
    }
}
