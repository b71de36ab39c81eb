/*
 * Immutable pair of a library name and a version string, both required to be non-null. It equals
 * any StringPair whose first and second match, not only other LibraryVersion objects. Its hash
 * mixes the two strings with the multiplier 1000003.
 */
package unnamed;

public final class LibraryVersion extends StringPair {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked first, so if both are null the message names libraryName.
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final String first() {
        return this.libraryName;
    }

    @Override
    public final String second() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Compares via first() and second(), so other StringPair implementations holding the
            // same strings count as equal.
            if ((obj instanceof StringPair)) {
                StringPair stringPair = (StringPair) obj;
                if (!this.libraryName.equals(stringPair.first()) || !this.version.equals(stringPair.second())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Order matters: swapping name and version gives a different hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        String libraryName = this.libraryName;
        String version = this.version;
        StringBuilder stringBuilder = new StringBuilder();
        // For example, ("core", "1.2") prints LibraryVersion{libraryName=core, version=1.2}.
        stringBuilder.append("LibraryVersion{libraryName=");
        stringBuilder.append(libraryName);
        stringBuilder.append(", version=");
        stringBuilder.append(version);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
