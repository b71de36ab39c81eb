/*
 * Acts as a one-argument function that, each time it is applied to a FocusProperties, calls
 * onCleared on the wrapped object and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.internal.Intrinsics;

public final class FocusPropertiesModifier implements Function1 {
    public final LifecycleAware modifier;

    public FocusPropertiesModifier(LifecycleAware lifecycleAware) {
        Intrinsics.checkNotNullParameter(lifecycleAware, "modifier");
        this.modifier = lifecycleAware;
    }

    @Override
    public final Object invoke(Object properties) {
        // A null argument fails here before onCleared runs; the properties themselves are not
        // changed.
        Intrinsics.checkNotNullParameter((FocusProperties) properties, "focusProperties");
        this.modifier.onCleared();
        return Unit.INSTANCE;
    }
}
