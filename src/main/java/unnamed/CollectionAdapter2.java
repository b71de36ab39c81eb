/*
 * Base for adapters over Java collections: element goes to tg0 with a null second argument, and h
 * and i supply iteration and size for the collection they receive.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public abstract class CollectionAdapter2<E, C extends java.util.Collection<? extends E>, B> extends tg0 {
    public CollectionAdapter2(dr2<E> element) {
        super(element, null);
        Intrinsics.checkNotNullParameter(element, "element");
    }

    @Override
    public final Iterator h(Object obj) {
        // A non-Collection argument fails at the cast; null passes the cast and then fails the
        // null check.
        java.util.Collection collection = (java.util.Collection) obj;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.iterator();
    }

    @Override
    public final int i(Object obj) {
        java.util.Collection collection = (java.util.Collection) obj;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }
}
