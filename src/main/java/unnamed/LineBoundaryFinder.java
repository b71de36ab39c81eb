/*
 * Finds the line before or after an offset in the text from d(), with character 10 (newline) as
 * the separator. b searches backward and a searches forward; both return null or pass start and
 * end offsets to c.
 */
package unnamed;

public final class LineBoundaryFinder extends n1 {
    public static LineBoundaryFinder instance;

    public final boolean isLineEnd(int i) {
        return i > 0 && ((i == d().length() || d().charAt(i) == 10) && d().charAt(i - 1) != 10);
    }

    public final boolean isLineStart(int i) {
        return d().charAt(i) != 10 && (i == 0 || d().charAt(i - 1) == 10);
    }

    @Override
    public final int[] b(int i) {
        int length = d().length();
        if (length <= 0 || i <= 0) {
            return null;
        }
        if (i > length) {
            i = length;
        }
        // Step back over line breaks until a line end is reached.
        while (i > 0) {
            String text = d();
            int previous = i - 1;
            if (text.charAt(previous) != 10 || isLineEnd(i)) {
                break;
            }
            i = previous;
        }
        if (i <= 0) {
            return null;
        }
        // Example: in "ab\n\ncd", b(4) steps back to 2, then start walks down to 0, giving c(0,
        // 2).
        int start = i - 1;
        while (start > 0 && !isLineStart(start)) {
            start--;
        }
        return c(start, i);
    }

    @Override
    public final int[] a(int i) {
        int length = d().length();
        if (length <= 0 || i >= length) {
            return null;
        }
        if (i < 0) {
            i = 0;
        }
        while (i < length && d().charAt(i) == 10 && !isLineStart(i)) {
            i++;
        }
        if (i >= length) {
            return null;
        }
        // Example: in "ab\n\ncd", a(2) skips both newlines to 4, then end walks to 6, giving c(4,
        // 6).
        int end = i + 1;
        while (end < length && !isLineEnd(end)) {
            end++;
        }
        return c(i, end);
    }
}
