package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that invalidates focus for the captured node and returns Unit.
 */
public final class FocusInvalidateAction extends Lambda implements Function0 {
    public final FocusModifierNode node;

    @Override
    public final Object invoke() {
        FocusUtils.invalidate(node);
        return Unit.INSTANCE;
    }

    public FocusInvalidateAction(FocusModifierNode focusModifierNode) {
        super(0);
        node = focusModifierNode;
    }
}
