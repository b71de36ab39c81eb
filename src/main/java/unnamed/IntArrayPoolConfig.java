/*
 * Describes int arrays to a generic array pool: length as element count, item size 4, a pool name
 * and allocation.
 */
package unnamed;

public final class IntArrayPoolConfig implements ElementCodec<int[]> {
    @Override
    public final int sizeOf(Object arr) {
        return ((int[]) arr).length;
    }

    @Override
    public final int getItemSize() {
        return 4;
    }

    @Override
    public final String getName() {
        return "IntegerArrayPool";
    }

    @Override
    public final int[] newArray(int size) {
        return new int[size];
    }
}
