/*
 * Maps a ServerEvent to its response field; startNamedTransaction uses it to turn the matched
 * event into the string passed to onResult.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventTypeSelector extends Lambda implements Function1 {
    public static final EventTypeSelector INSTANCE = new EventTypeSelector();

    public EventTypeSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object oo) {
        ServerEvent it = (ServerEvent) oo;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.response;
    }

}
