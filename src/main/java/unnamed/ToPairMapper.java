/*
 * Maps a server event to the pair of its id and response text; observeEvents applies it after the
 * type filter.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ToPairMapper extends Lambda implements Function1 {
    public static final ToPairMapper INSTANCE = new ToPairMapper();

    @Override
    public final Object invoke(Object o) {
        ServerEvent event = (ServerEvent)o;
        Intrinsics.checkNotNullParameter(event, "it");
        return new Pair<>(event.id, event.response);
    }

    public ToPairMapper() {
        super(1);
    }
}
