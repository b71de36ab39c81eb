/*
 * Value wrapper around an integer input-method action code; it is compared and hashed by that code
 * alone and printed by name.
 */
package unnamed;

public final class ImeAction {
    public final int value;

    public boolean equals(Object obj) {
        int value = this.value;
        return obj instanceof ImeAction && value == ((ImeAction) obj).value;
    }

    public static String imeActionName(int i) {
        // Codes 0 through 7 map to names, and any other value, including negatives, prints as
        // Invalid; for example ImeAction(9).toString() gives "Invalid".
        if (i == 0) {
            return "None";
        }
        if (i == 1) {
            return "Default";
        }
        if (i == 2) {
            return "Go";
        }
        if (i == 3) {
            return "Search";
        }
        if (i == 4) {
            return "Send";
        }
        if (i == 5) {
            return "Previous";
        }
        if (i == 6) {
            return "Next";
        }
        return i == 7 ? "Done" : "Invalid";
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return imeActionName(this.value);
    }

    public ImeAction(int i) {
        this.value = i;
    }
}
