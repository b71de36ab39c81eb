/*
 * Mutable key made of three classes for hash-based lookups; set() lets one instance be refilled
 * with new classes. equals and hashCode both dereference first and second, so those two must be
 * non-null, while hashCode treats a null third as 0.
 */
package unnamed;

public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }

    public MultiClassKey() {
    }

    /**
     * Changing the classes of a key that is already stored in a hash map changes its hash, so only
     * a key used for lookups should be refilled this way.
     */
    public void set(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        if (this.first.equals(multiClassKey.first) && this.second.equals(multiClassKey.second) && oo6.b(this.third, multiClassKey.third)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is ((h(first) * 31) + h(second)) * 31 + h(third); for example, hashes 1, 2 and
        // 3 give ((31 + 2) * 31) + 3 = 1026.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class<?> cls = this.third;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
