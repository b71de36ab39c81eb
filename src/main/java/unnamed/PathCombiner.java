package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class PathCombiner {
    public static Modifier2 combine(Modifier2 modifier, Modifier2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int initMarker = Modifier2.DEFAULT_KEY;
        // Combining with the empty Companion modifier returns modifier itself rather than wrapping
        // it.
        return other != Modifier2.Companion.INSTANCE ? new CombinedChain(modifier, other) : modifier;
    }
}
