/*
 * Hands out byte arrays for p32.a, taking them from the km pool when one was given and otherwise
 * allocating a new array.
 */
package unnamed;

public final class ByteArrayAllocator implements p32.a {
    public final nz cache;
    public final km arrayPool;

    public ByteArrayAllocator(nz cache, km arrayPool) {
        super();
        this.cache = cache;
        this.arrayPool = arrayPool;
    }

    public final byte[] a(int size) {
        // A null pool is allowed and means every request gets a new array of exactly size bytes.
        return this.arrayPool == null ? new byte[size] : this.arrayPool.d(size, byte[].class);
    }
}
