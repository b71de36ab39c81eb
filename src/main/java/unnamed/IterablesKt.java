/*
 * Two helpers over iterables: one joins nested iterables into a new list, and the other reports a
 * size only when it is known without iterating.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IterablesKt {
    public static final List flatten(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList list = new ArrayList();
        for (Object obj : iterable) {
            // Each element must itself be an Iterable or the cast fails; an empty outer iterable
            // gives an empty list.
            CollectionsKt.addAll(list, (Iterable) obj);
        }
        return list;
    }

    public static final int sizeOrDefault(Iterable iterable, int i) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // Example: a three-item list gives 3, while an Iterable that is not a Collection gives the
        // fallback i.
        return iterable instanceof Collection ? ((Collection) iterable).size() : i;
    }
}
