/*
 * Immutable pairing of laid-out text with the offset mapping that goes with it, compared by value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class TransformedText {
    public final TextLayoutResult2 text;
    public final IndexMapper offsetMapping;

    public TransformedText(TextLayoutResult2 text, IndexMapper offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransformedText)) return false;

        TransformedText that = (TransformedText) other;
        // Both fields must match; areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(text, that.text)) return false;
        if (!Intrinsics.areEqual(offsetMapping, that.offsetMapping)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as 31 * text hash + mapping hash, so two objects that are equal under equals
        // get the same hash.
        int result = text.hashCode();
        result = 31 * result + offsetMapping.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + text + ", offsetMapping=" + offsetMapping + ")";
    }
}
