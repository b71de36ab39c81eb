/*
 * Two-argument lambda that emits or skips a content block for a state holder. The second argument
 * carries int flags: when they mark the call as unchanged and the holder is skipping, it jumps to
 * the group end. Otherwise it passes a TrainerMaterialLambda over the four captured values,
 * obtained through ComposableCache, to ContentHelper.content.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda extends Lambda implements Function2 {
    public final String tag;
    public final boolean enabled;
    public final Function1<Continuation<? super Boolean>, Object> content;
    public final TrainerMaterialView state;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final StateHolder stateHolder = (StateHolder) o;
        // Only bits 0, 1 and 3 of the flags are tested; flags 2 gives 2 & 0xB = 2 and skips when
        // isSkipping is true, while flags 3 gives 3 and always renders.
        if ((((Number) o2).intValue() & 0xB) == 0x2 && stateHolder.isSkipping()) {
            stateHolder.skipToGroupEnd();
        } else {
            // The inner lambda is obtained through ComposableCache.getOrCreate for this
            // stateHolder under a fixed key and carries tag, enabled, content and state.
            ContentHelper.content(null, false, false, false, false, false, (Function2) ComposableCache.getOrCreate(stateHolder, 641317000, new TrainerMaterialLambda(tag, enabled, content, state)), stateHolder, 0x180000, 63);
        }
        return Unit.INSTANCE;
    }

    public SwitchContentLambda(final String tag, final boolean enabled, final Function1<? super Continuation<? super Boolean>, ?> content, final TrainerMaterialView state) {
        super(2);
        this.tag = tag;
        this.enabled = enabled;
        // Unchecked cast through raw Function1 that narrows the wildcard parameter type to the
        // field's type.
        this.content = (Function1<Continuation<? super Boolean>, Object>) (Function1) content;
        this.state = state;
    }
}
