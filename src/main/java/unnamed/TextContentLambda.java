/*
 * Composable-style Function2 that emits its stored text at 14 sp through TextComponents.text,
 * using the StateHolder passed as the first argument.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda extends Lambda implements Function2 {
    public final String text;
    public final int flags;

    public TextContentLambda(String str, int i) {
        super(2);
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder stateHolder = (StateHolder) obj;
        // When the second argument masked with 11 equals 2 and the holder is skipping, the group
        // is skipped and nothing new is emitted.
        if ((((Number) obj2).intValue() & 11) == 2 && stateHolder.isSkipping()) {
            stateHolder.skipToGroupEnd();
        } else {
            LocalKey local = ContentLocals.local;
            TextComponents.text(this.text, null, 0L, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, stateHolder, ((this.flags >> 6) & 14) | 3072, 0, 65526);
        }
        return Unit.INSTANCE;
    }
}
