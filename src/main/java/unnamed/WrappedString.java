/*
 * Holds a mutable string returned as-is by toString; EMPTY_ZONE is one shared instance.
 */
package unnamed;

public final class WrappedString {
    public static final WrappedString EMPTY_ZONE = new WrappedString("ZI");
    public String value;

    public WrappedString(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
