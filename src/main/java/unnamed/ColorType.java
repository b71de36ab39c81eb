/*
 * Groups three static helpers. One runs an update step on a holder, finishes the holder and wraps
 * a second holder in a RememberedValue. One asks ArrayFactory for an int array of size 9. One maps
 * the codes 1 to 9 to color-name strings.
 */
package unnamed;

public final class ColorType {
    public static RememberedValue createState(StateHolder holder, UpdateSource source, UpdateBlock block, StateHolder state) {
        ComposeHelpers.updateIfChanged(holder, source, block);
        holder.finish();
        return new RememberedValue<>(state);
    }

    public static int[] createIntArray() {
        return ArrayFactory.createIntArray(9);
    }

    public static String nameOf(int i) {
        if (i == 1) {
            return "RED";
        }
        if (i == 2) {
            return "BLUE";
        }
        if (i == 3) {
            return "GREEN";
        }
        if (i == 4) {
            return "PINK";
        }
        if (i == 5) {
            return "LIGHT_GREEN";
        }
        if (i == 6) {
            return "MUSTARD";
        }
        if (i == 7) {
            return "VIOLET";
        }
        if (i == 8) {
            return "VIOLET_NEW";
        }
        if (i == 9) {
            return "VIOLET_NEW_DEEP";
        }
        // A code outside 1 to 9 yields the literal text "null", not a null reference, so callers
        // can't detect unknown codes with a null check.
        return "null";
    }
}
