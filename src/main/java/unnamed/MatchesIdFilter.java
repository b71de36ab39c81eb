/*
 * Keeps events whose type equals the given id; the comparison is exact and case-sensitive, and a
 * null id matches only a null type.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/** Filter returning only the events whose type equals the given id. */
public final class MatchesIdFilter extends Lambda implements Function1 {
    public final String id;

    public MatchesIdFilter(String id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        ServerEvent serverEvent = (ServerEvent) o;
        Intrinsics.checkNotNullParameter(serverEvent, "it");
        // Compares the type field, not event.id.
        return Intrinsics.areEqual(serverEvent.type, this.id);
    }

}
