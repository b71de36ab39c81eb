/*
 * Semantics block that sets SemanticsPropertyKeys.flagKey to Unit on the receiver, so the node
 * carries that key with no payload.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SemanticsClearLambda extends Lambda implements Function1 {
    /**
     * The block keeps no state, so callers share this one instance.
     */
    public static final SemanticsClearLambda INSTANCE = new SemanticsClearLambda();

    public SemanticsClearLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // A null receiver throws here before any property is written.
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
        KProperty[] kPropertyArr = SemanticsUtilsKt.delegatedProperties;
        SemanticsPropertyKeys semanticsProperties = SemanticsPropertyKeys.INSTANCE;
        SemanticsKey key = SemanticsPropertyKeys.flagKey;
        Unit unit = Unit.INSTANCE;
        // Unit is both the stored value and the return value.
        semanticsPropertyReceiver.set(key, unit);
        return unit;
    }
}
