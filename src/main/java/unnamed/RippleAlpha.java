/*
 * Immutable value holding four ripple alpha levels, one for each interaction state (dragged,
 * focused, hovered, pressed), compared, hashed and printed field by field.
 */
package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    /**
     * Takes the levels in the same order as the fields and applies no range checks.
     */
    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        // Fields are compared with ==, so two distinct instances holding NaN in any field are
        // never equal.
        if (!(this.draggedAlpha == rippleAlpha.draggedAlpha)) {
            return false;
        }
        if (!(this.focusedAlpha == rippleAlpha.focusedAlpha)) {
            return false;
        }
        if (!(this.hoveredAlpha == rippleAlpha.hoveredAlpha)) {
            return false;
        }
        if (this.pressedAlpha == rippleAlpha.pressedAlpha) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int floatToIntBits = Float.floatToIntBits(this.draggedAlpha);
        // Folds the four bit patterns as ((d*31 + f)*31 + h)*31 + p, in the order dragged,
        // focused, hovered, pressed; the int arithmetic may overflow and wrap.
        int result = (floatToIntBits * 31 + Float.floatToIntBits(this.focusedAlpha)) * 31;
        return Float.floatToIntBits(this.pressedAlpha) + (result + Float.floatToIntBits(this.hoveredAlpha)) * 31;
    }

    @Override
    public final String toString() {
        // Produces, for example, RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.12,
        // hoveredAlpha=0.08, pressedAlpha=0.12).
        StringBuilder builder = new StringBuilder("RippleAlpha(draggedAlpha=");
        builder.append(this.draggedAlpha);
        builder.append(", focusedAlpha=");
        builder.append(this.focusedAlpha);
        builder.append(", hoveredAlpha=");
        builder.append(this.hoveredAlpha);
        builder.append(", pressedAlpha=");
        builder.append(this.pressedAlpha);
        builder.append(')');
        return builder.toString();
    }
}
