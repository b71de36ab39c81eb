/*
 * Serializes int arrays element by element, as a shared singleton built on
 * PrimitiveArraySerializer with the int element serializer. For decoding, toBuilder wraps an array
 * in an IntArrayBuilder, and each readElement call then reads one int and appends it. For
 * encoding, writeContent writes the first n entries as int elements at positions 0 to n-1. empty
 * supplies a zero-length array.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SlotReader;

public final class IntArraySerializer extends PrimitiveArraySerializer {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        super(IntElementSerializer.INSTANCE);
    }

    @Override
    public int sizeOf(final Object o) {
        final int[] array = (int[])o;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public void readElement(final SlotReader slotReader, int index, final Object o, final boolean b) {
        final IntArrayBuilder intArrayBuilder = (IntArrayBuilder)o;
        Intrinsics.checkNotNullParameter(intArrayBuilder, "builder");
        // The index parameter is reused to hold the decoded value; the append position comes from
        // the builder's size, not from this index.
        index = slotReader.readInt(this.descriptor, index);
        // Runs before the append, which writes data[size] and then raises size by one.
        ArrayBuilderSupport.ensureCapacityDefault(intArrayBuilder, 0, 1, null);
        final int[] data = intArrayBuilder.data;
        final int size = intArrayBuilder.size;
        intArrayBuilder.size = size + 1;
        data[size] = index;
    }

    @Override
    public Object toBuilder(final Object o) {
        final int[] array = (int[])o;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new IntArrayBuilder(array);
    }

    @Override
    public void writeContent(final StructuredEncoder structuredEncoder, final Object o, final int n) {
        final int[] array = (int[])o;
        Intrinsics.checkNotNullParameter(structuredEncoder, "encoder");
        Intrinsics.checkNotNullParameter(array, "content");
        // If n is larger than array.length, array[i] throws ArrayIndexOutOfBoundsException partway
        // through encoding.
        for (int i = 0; i < n; ++i) {
            structuredEncoder.encodeIntElement(this.descriptor, i, array[i]);
        }
    }

    @Override
    public Object empty() {
        return new int[0];
    }
}
