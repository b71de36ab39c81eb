/*
 * Int-backed value naming a focus move; equality and hash use only the int, and toString maps the
 * values 1 to 8 to names.
 */
package unnamed;

public final class FocusDirection {
    public final int value;

    public final boolean equals(Object obj) {
        int direction = this.value;
        return (obj instanceof FocusDirection) && direction == ((FocusDirection) obj).value;
    }

    public FocusDirection(int value) {
        this.value = value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        int value = this.value;
        // Each step tests value against one constant, so 3 gives Left, while anything outside 1 to
        // 8, such as 0 or 9, gives Invalid FocusDirection.
        return (value == 1 ? 1 : 0) != 0 ? "Next" : (value == 2 ? 1 : 0) != 0 ? "Previous" : (value == 3 ? 1 : 0) != 0 ? "Left" : (value == 4 ? 1 : 0) != 0 ? "Right" : (value == 5 ? 1 : 0) != 0 ? "Up" : (value == 6 ? 1 : 0) != 0 ? "Down" : (value == 7 ? 1 : 0) != 0 ? "Enter" : (value == 8 ? 1 : 0) != 0 ? "Exit" : "Invalid FocusDirection";
    }
}
