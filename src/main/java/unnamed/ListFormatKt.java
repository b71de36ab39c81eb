/*
 * Two static helpers: one appends a list and a character to a builder and returns its text, the
 * other forwards drawing arguments to x24.f.
 */
package unnamed;

import java.util.List;

public final class ListFormatKt {
    /**
     * The returned string includes whatever sb already held before the list was appended.
     */
    public static String formatListWithChar(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static void callWithDefaults(x24 trickleTarget, k80 drawContext, c30 configType, float f, qi5 blendType, v66 layoutSpec, a90 abstractEncoder, int i, Object obj) {
        trickleTarget.f(drawContext, configType, f, blendType, layoutSpec, null);
    }
}
