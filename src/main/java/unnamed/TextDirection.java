package unnamed;

/**
 * A copy of Compose's TextDirection: how a paragraph's direction is chosen (1 to 5, by name in
 * toString).
 */
public final class TextDirection {
    public final int value;

    public TextDirection(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TextDirection) || this.value != ((TextDirection) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is value itself, consistent with equals comparing only value.
        return this.value;
    }

    @Override
    public final String toString() {
        // Only 1 to 5 have names; any other value, including 0, prints "Invalid".
        int i = this.value;
        if (i == 1) {
            return "Ltr";
        }
        if (i == 2) {
            return "Rtl";
        }
        if (i == 3) {
            return "Content";
        }
        if (i == 4) {
            return "ContentOrLtr";
        }
        if (i == 5) {
            return "ContentOrRtl";
        }
        return "Invalid";
    }
}
