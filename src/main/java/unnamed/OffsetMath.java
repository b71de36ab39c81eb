/*
 * Static helpers: invokeWithDefault always opens the stream with true and ignores b, n and o;
 * scaledOffset returns j × (i + Color2.hashOf(l)).
 */
package unnamed;

public final class OffsetMath {
    public static Rect2 invokeWithDefault(final StreamSourceState streamSourceState, final StreamSourceState source, final boolean b, final int n, final Object o) {
        return streamSourceState.openStream(source, true);
    }

    public static int scaledOffset(final long l, final int i, final int j) {
        return j * (i + Color2.hashOf(l));
    }
}
