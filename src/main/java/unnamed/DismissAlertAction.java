/*
 * Completion callback that records the SwitchAccount-AlertDismissed analytics event, then
 * completes the wrapped action callback and returns Unit. If AppGlobals.analytics was never set,
 * it throws UninitializedPropertyAccessException and the wrapped callback does not run.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAlertAction extends Lambda implements CompletionCallback {
    public final CompletionCallback<Unit> $actionCallback;

    public DismissAlertAction(CompletionCallback<Unit> completionCallback) {
        super(0);
        this.$actionCallback = completionCallback;
    }

    @Override
    public final Object onComplete() {
        Analytics analytics = AppGlobals.analytics;
        if (analytics != null) {
            // The mask 2 leaves the second argument at its default.
            Analytics.trackEvent$default(analytics, "SwitchAccount-AlertDismissed", null, 2, null);
            this.$actionCallback.onComplete();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }
}
