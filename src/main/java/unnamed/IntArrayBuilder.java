/*
 * Growable int buffer that starts from an existing array, counts that array's full length as
 * filled, and returns a copy trimmed to the filled size from toArray.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderKt<int[]> {
    public int[] data;
    public int size;

    public IntArrayBuilder(int[] bufferWithData) {
        super();
        this.data = bufferWithData;
        this.size = bufferWithData.length;
        // Makes room for at least 10 ints; size still equals the original length.
        this.ensureCapacity(10);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        int[] current = this.data;
        if (current.length < requiredCapacity) {
            int doubled = current.length * 2;
            // Grows to the larger of double the current length and the requested capacity: length
            // 4 with a request of 10 gives 10, and length 6 with a request of 10 gives 12.
            int[] grown = Arrays.copyOf(current, requiredCapacity < doubled ? doubled : requiredCapacity);
            this.data = grown;
        }

    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object toArray() {
        int[] result = Arrays.copyOf(this.data, this.size);
        return result;
    }
}
