/*
 * Value wrapper for an int input type. Equality and hashing rest on the type alone. toString maps
 * 1 to "Touch", 2 to "Keyboard" and anything else to "Error".
 */
package unnamed;

public final class InputSource {
    public final int type;

    public InputSource(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof InputSource) && this.type == ((InputSource) obj).type;
    }

    @Override
    public final int hashCode() {
        // Uses the type itself as the hash, which stays consistent with equals because equal
        // instances share a type.
        return this.type;
    }

    @Override
    public final String toString() {
        boolean isKeyboard;
        int value = this.type;
        boolean isTouch;
        if (value == 1) {
            isTouch = true;
        } else {
            isTouch = false;
        }
        if (isTouch) {
            return "Touch";
        }
        if (value == 2) {
            isKeyboard = true;
        } else {
            isKeyboard = false;
        }
        return isKeyboard ? "Keyboard" : "Error";
    }
}
