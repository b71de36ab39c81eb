/*
 * Immutable key made of three strings, compared field by field with ObjectUtil.equal.
 */
package unnamed;

public final class TripleKey {
    public final String first;
    public final String second;
    public final String third;

    public TripleKey(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TripleKey.class != obj.getClass()) {
            return false;
        }
        TripleKey tripleKey = (TripleKey) obj;
        if (!ObjectUtil.equal(this.first, tripleKey.first) || !ObjectUtil.equal(this.second, tripleKey.second) || !ObjectUtil.equal(this.third, tripleKey.third)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // first must be non-null here, while null second or third values contribute 0; ("a", null,
        // null) hashes to 97 × 31 × 31 = 93217.
        int hashCode = this.first.hashCode() * 31;
        String str = this.second;
        int i = 0;
        int i2 = 0;
        if (str != null) {
            i2 = str.hashCode();
        }
        int i3 = (hashCode + i2) * 31;
        String str2 = this.third;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return i3 + i;
    }
}
