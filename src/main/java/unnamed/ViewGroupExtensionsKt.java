/*
 * Exposes a ViewGroup's children as a sequence; each call to iterator() builds a new
 * ViewGroupIterator over the group, so the sequence can be walked more than once.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupExtensionsKt {
    public static final ViewSequence<View> childViews(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        return new ViewSequence<View>() {
            @Override
            public final Iterator<View> iterator() {
                ViewGroup group = viewGroup;
                Intrinsics.checkNotNullParameter(group, "<this>");
                return new ViewGroupIterator(group);
            }
        };
    }
}
