/*
 * Singleton Kotlin predicate that returns true for a non-empty List and false for an empty one. It
 * rejects null, and an argument that is not a List fails the cast.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotEmptyListPredicate extends Lambda implements Function1 {
    public static final NotEmptyListPredicate INSTANCE = new NotEmptyListPredicate();

    public NotEmptyListPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
