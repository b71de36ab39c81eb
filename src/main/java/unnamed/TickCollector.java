/*
 * Used as a one-argument function: it passes each Tick's value to the captured PlaybackControl's
 * onTick and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 类名 [TickCollector]
// 方法名 [invoke]
// 访问修饰符 [final]
public final class TickCollector extends Lambda implements Function1 {
    public final PlaybackControl $this_with;

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Tick fails this cast with a ClassCastException.
        long value = ((Tick) obj).value;
        this.$this_with.onTick(value);
        return Unit.INSTANCE;
    }

    public TickCollector(PlaybackControl playbackControl) {
        super(1);
        this.$this_with = playbackControl;
    }
}
