/*
 * Suspending block that dismisses a captured dialog. When debug flags are on, it first logs an
 * error line tagged with the captured $alertState's class name and identity hash, saying the alert
 * was dismissed due to cancellation. invoke builds a fresh copy and runs its body at once, because
 * the body has no suspension points.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zoho.showtime.viewer.util.common.coroutine.AlertDialogKt$waitForConfirmation$2$1$1$2$1", f = "AlertDialog.kt", l = {}, m = "invokeSuspend")
public final class WaitForConfirmationContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final androidx.appcompat.app.d.a $alertState;
    public final androidx.appcompat.app.d $dialog;

    public WaitForConfirmationContinuation(androidx.appcompat.app.d.a builder, androidx.appcompat.app.d dialog, Continuation<? super WaitForConfirmationContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$alertState = builder;
        this.$dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WaitForConfirmationContinuation(this.$alertState, this.$dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Object unused = new WaitForConfirmationContinuation(this.$alertState, this.$dialog, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed earlier result is rethrown here, so the dialog is not dismissed in that case.
        ResultKt.throwOnFailure(obj);
        androidx.appcompat.app.d.a builder = this.$alertState;
        androidx.appcompat.app.d dialog = this.$dialog;
        // Logging failures, including an unset analytics instance, are caught and ignored, so they
        // never prevent the dismissal below.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag is the simple class name, a colon and System.identityHashCode, so two
                // alerts of the same class log under different tags.
                analytics.logError(builder.getClass().getSimpleName() + ":" + System.identityHashCode(builder), "waitForConfirmation():: alert dismissed due to cancellation");
            } catch (Exception unused) {
            }
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
