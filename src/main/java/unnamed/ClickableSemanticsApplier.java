/*
 * Fills a Compose semantics receiver for a clickable element. It sets an optional role, a click
 * action with its label, an optional long-click action, and a Disabled marker when enabled is
 * false. It is used as a one-argument function that takes the receiver as p1 and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickableSemanticsApplier extends Lambda implements Function1 {
    public final Role role;
    public final String onClickLabel;
    public final Function0<Unit> onLongClick;
    public final String onLongClickLabel;
    public final boolean enabled;
    public final Function0<Unit> onClick;

    @Override
    public final Object invoke(Object p1) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        Role role = this.role;
        if (role != null) {
            SemanticsPropertiesKt.g(receiver, role.a);
        }
        String onClickLabel = this.onClickLabel;
        // The click action is set in every case, even when enabled is false; the disabled state is
        // shown only by the Disabled property below.
        BooleanEffectWrapper booleanEffectWrapper = new BooleanEffectWrapper(onClick);
        receiver.set(SemanticsActions.OnClick, new AccessibilityAction<>(onClickLabel, booleanEffectWrapper));
        Function0<Unit> onLongClick = this.onLongClick;
        // The only constructor sets onLongClick to null, so instances built through it never add a
        // long-click action.
        if (onLongClick != null) {
            String onLongClickLabel = this.onLongClickLabel;
            TrueResultAction trueResultAction = new TrueResultAction(onLongClick);
            receiver.set(SemanticsActions.OnLongClick, new AccessibilityAction<>(onLongClickLabel, trueResultAction));
        }
        if (!enabled) {
            receiver.set(SemanticsProperties.Disabled, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public ClickableSemanticsApplier(Role role, String onClickLabel, boolean enabled, Function0 onClick) {
        // 1 is the arity: the single semantics receiver argument.
        super(1);
        this.role = role;
        this.onClickLabel = onClickLabel;
        this.onLongClick = null;
        this.onLongClickLabel = null;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
