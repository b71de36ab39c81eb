/*
 * Joins two Modifier2 values: when other is the Companion instance, modifier comes back unchanged;
 * otherwise both go into a CombinedContext, modifier first. A null other fails the parameter
 * check.
 */
package unnamed;
import kotlin.coroutines.CombinedContext;
import kotlin.jvm.internal.Intrinsics;

public final class PathCombiner {
    public static Modifier2 combine(Modifier2 modifier, Modifier2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int initMarker = Modifier2.initMarker;
        return other != Modifier2.Companion.INSTANCE ? new CombinedContext(modifier, other) : modifier;
    }
}
