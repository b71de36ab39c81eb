/*
 * Turns a ServerEvent into a one-item Observable of its type field. INSTANCE is shared because the
 * class holds no state, and a null event fails the Kotlin parameter check.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.core.Observable;

public final class ChannelDataMapper extends Lambda implements Function1 {
    public static final ChannelDataMapper INSTANCE = new ChannelDataMapper();

    public ChannelDataMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object oo) {
        ServerEvent it = (ServerEvent) oo;
        Intrinsics.checkNotNullParameter(it, "it");
        return Observable.just(it.type);
    }
}
