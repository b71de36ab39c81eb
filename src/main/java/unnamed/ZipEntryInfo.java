/*
 * Immutable value holder for an rs7 entry: the constructor stores six fields and the single-letter
 * overrides return them as stored (c name, b size, a compressionMethod, f headerBytes, e
 * isPartial, d isEndOfArchive). equals, hashCode and toString all treat the six fields, byte
 * contents included, as the value.
 */
package unnamed;

import java.util.Arrays;

public final class ZipEntryInfo extends rs7 {
    public final String name;
    public final long size;
    public final int compressionMethod;
    public final boolean isPartial;
    public final boolean isEndOfArchive;
    public final byte[] headerBytes;

    public ZipEntryInfo(
            String name,
            long size,
            int compressionMethod,
            boolean isPartial,
            boolean isEndOfArchive,
            byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    /** The entry name; may be null. */
    @Override
    public final String c() {
        return name;
    }

    @Override
    public final long b() {
        return size;
    }

    @Override
    public final int a() {
        return compressionMethod;
    }

    @Override
    public final byte[] f() {
        return headerBytes;
    }

    @Override
    public final boolean e() {
        return isPartial;
    }

    @Override
    public final boolean d() {
        return isEndOfArchive;
    }

    /**
     * Accepts any rs7 and compares through its accessors; byte arrays are compared by content, so
     * two null arrays match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof rs7)) {
            return false;
        }
        rs7 that = (rs7) obj;
        return (name == null ? that.c() == null : name.equals(that.c()))
                && size == that.b()
                && compressionMethod == that.a()
                && isPartial == that.e()
                && isEndOfArchive == that.d()
                && Arrays.equals(
                        headerBytes,
                        (obj instanceof ZipEntryInfo)
                                ? ((ZipEntryInfo) obj).headerBytes
                                : that.f());
    }

    @Override
    public int hashCode() {
        // For each field, in the order equals checks them, multiplies by 1000003 then XORs in that
        // field's hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        // Folds the long into an int: size 5 gives 5, and size 2^32 gives 1 ^ 0 = 1.
        h$ ^= (int) ((size >>> 32) ^ size);
        h$ *= 1000003;
        h$ ^= compressionMethod;
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h$ ^= isPartial ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isEndOfArchive ? 1231 : 1237;
        h$ *= 1000003;
        // Hashes bytes by content and gives 0 for null, matching equals.
        h$ ^= Arrays.hashCode(headerBytes);
        return h$;
    }

    @Override
    public String toString() {
        return "ZipEntry{"
                + "name="
                + name
                + ", "
                + "size="
                + size
                + ", "
                + "compressionMethod="
                + compressionMethod
                + ", "
                + "isPartial="
                + isPartial
                + ", "
                + "isEndOfArchive="
                + isEndOfArchive
                + ", "
                + "headerBytes="
                + Arrays.toString(headerBytes)
                + "}";
    }
}
