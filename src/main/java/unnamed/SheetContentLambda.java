/*
 * Compose content lambda for a sheet. It reads the expanded flag, configuration and callback from
 * a ZConfInfoView's states and passes them to CallInfoKt.ContentState. It also passes a completion
 * callback that is remembered per holder.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SheetContentLambda extends Lambda implements Function2 {

    public final ZConfInfoView holder;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed bits show no input change and the composer allows skipping, the whole
        // body is skipped for this recomposition.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean isExpanded = (Boolean) this.holder.expandedState.getValue();
            Object configValue = this.holder.configState.getValue();
            // The config and callback states must be non-null when this runs; a null value throws
            // here.
            Intrinsics.checkNotNull(configValue);
            ZConfConfiguration callInfo = (ZConfConfiguration) configValue;
            Object callbackValue = this.holder.callbackState.getValue();
            Intrinsics.checkNotNull(callbackValue);
            Function1 callback = (Function1) callbackValue;
            ZConfInfoView localHolder = this.holder;
            composer.startReplaceableGroup(1157296644);
            // A new SheetCompletion is created only on first composition or when the holder
            // changes, so recomposition reuses the same instance.
            boolean changed = composer.changed(localHolder);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.Empty) {
                remembered = new SheetCompletion(localHolder);
                composer.updateRememberedValue(remembered);
            }

            composer.endReplaceableGroup();
            CallInfoKt.ContentState(isExpanded, callInfo, callback, (CompletionCallback) remembered, composer, 64);
        }
        return Unit.INSTANCE;
    }

    public SheetContentLambda(ZConfInfoView holder) {
        super(2);
        this.holder = holder;
    }
}
