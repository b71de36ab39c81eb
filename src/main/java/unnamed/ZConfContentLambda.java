/*
 * Captures the arguments of a CallInfoKt.ContentState call so that call can be made again later
 * with the same values; invoke ignores its int argument and passes the stored flags with 1 OR-ed
 * in.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ZConfContentLambda extends Lambda implements Function2 {
    /**
     * Change flags captured at creation and reused on every invoke in place of the value invoke
     * receives.
     */
    public final int changedFlags;
    public final ZConfConfiguration configuration;
    public final Function1<String, Unit> onTalkIdChanged;
    public final Function0<Unit> onRetry;
    public final boolean visible;

    public ZConfContentLambda(boolean z, ZConfConfiguration zConfConfiguration, Function1<? super String, Unit> function1, Function0<Unit> function0, int i) {
        super(2);
        this.visible = z;
        this.configuration = zConfConfiguration;
        this.onTalkIdChanged = (Function1<String, Unit>) function1;
        this.onRetry = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // With changedFlags 0, ContentState receives 1, and with 4 it receives 5.
        CallInfoKt.ContentState(this.visible, this.configuration, this.onTalkIdChanged, this.onRetry, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
