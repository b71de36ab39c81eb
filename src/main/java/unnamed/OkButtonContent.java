/*
 * Button content that emits a single OK text, kept as the shared INSTANCE that ComposeButtonCache
 * wraps.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OkButtonContent extends Lambda implements Function3 {
    public static final OkButtonContent INSTANCE = new OkButtonContent();

    public OkButtonContent() {
        super(3);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope Button = (ButtonScope) obj;
        StateHolder stateHolder = (StateHolder) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // When the flag bits kept by mask 81 equal 16 and the composer reports that it can skip,
        // the group is skipped instead of emitting the text again; e.g. flags 16 qualify and flags
        // 17 do not.
        if ((intValue & 81) == 16 && stateHolder.isSkipping()) {
            stateHolder.skipToGroupEnd();
        } else {
            LocalKey localKey = ComposeLocals.localKey;
            ComposeText.text("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, stateHolder, 6, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
