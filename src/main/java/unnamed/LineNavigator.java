package unnamed;
import kotlin.jvm.internal.Intrinsics;

public class LineNavigator implements x02 {

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onCursorMoved(int line) { }

    @Override
    public final void b() { }

    /**
     * Finds the character index for the start of the containing line.
     *
     * @param sequence the character sequence.
     * @param index the position in the character sequence where to start the search.
     * @return the position of the beginning of the line.
     */
    public static final int findLineStart(CharSequence sequence, int index) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // The scan starts before index and returns the position just after the nearest earlier
        // '\n'; "ab\ncd" with index 4 gives 3, and no newline gives 0.
        for (int pos1 = index - 1; pos1 > 0; pos1--) {
            int charBeforePos = sequence.charAt(pos1 - 1);
            if (charBeforePos == '\n') {
                return pos1;
            }
        }
        return 0;
    }

    /**
     * Finds the character index for the end of the containing line.
     *
     * @param sequence the character sequence.
     * @param index the position in the character sequence where to start the search.
     * @return the line end position, or a position of the end of the sequence.
     */
    public static final int findLineEnd(CharSequence sequence, int index) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        int end = sequence.length();
        // The scan starts after index and returns the position of the next '\n'; "ab\ncd" with
        // index 0 gives 2, and no newline gives length().
        for (int pos1 = index + 1; pos1 < end; pos1++) {
            int charBeforePos1 = sequence.charAt(pos1);
            if (charBeforePos1 == '\n') return pos1;
        }
        return sequence.length();
    }
}
