/*
 * Collects every Modifier.Element passed to it into the vector supplied at construction. It throws
 * on a null element and returns true for each element it adds.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.jvm.internal.Intrinsics;

public final class EventSenderLambda extends Lambda implements Function1 {
    public final MutableVector<Modifier.Element> sink;

    public EventSenderLambda(MutableVector<Modifier.Element> mutableVector) {
        super(1);
        this.sink = mutableVector;
    }

    @Override
    public final Object invoke(Object obj) {
        Modifier.Element it = (Modifier.Element) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.sink.add(it);
        return Boolean.TRUE;
    }
}
