/*
 * A key identified only by its name string; isExplicit records which constructor built it.
 */
package unnamed;

public final class StringKey {
    public boolean isExplicit;
    public String name;

    public StringKey(String name) {
        this.isExplicit = false;
        this.name = name;
    }

    /**
     * Marks the key explicit whatever the second argument is.
     */
    public StringKey(String name, boolean explicit) {
        this.name = name;
        this.isExplicit = true;
    }

    @Override
    public final boolean equals(Object obj) {
        StringKey stringKey = obj instanceof StringKey ? (StringKey) obj : null;
        Object otherName = null;
        if (stringKey != null) {
            otherName = stringKey.name;
        }
        // Anything that is not a StringKey leads to equals(null), which is false. isExplicit plays
        // no part, so two keys that differ only there are equal.
        return this.name.equals(otherName);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
