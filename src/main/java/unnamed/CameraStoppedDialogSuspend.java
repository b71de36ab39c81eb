/*
 * Shows a one-button alert saying the camera was stopped for low bandwidth, packaged as a Kotlin
 * coroutine body so it can be launched on a lifecycle scope. MemberConnector's listener launches
 * it when a camera track is disabled while the camera is Active. Both invoke and create build a
 * fresh copy bound to the same connector, and invokeSuspend shows the dialog from that connector's
 * context without ever suspending.
 */
package unnamed;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.R;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.unifiedPlan.publisher.LocalMemberConnector$memberListener$1$onTrackDisabled$2", f = "LocalMemberConnector.kt", l = {}, m = "invokeSuspend")
public final class CameraStoppedDialogSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Supplies the context the dialog is built from.
    public final MemberConnector connector;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A new instance runs the body directly, and Unit is returned whatever invokeSuspend
        // produces.
        CameraStoppedDialogSuspend cameraStoppedDialogSuspend = new CameraStoppedDialogSuspend(this.connector, (Continuation) continuation);
        Unit unitValue = Unit.INSTANCE;
        cameraStoppedDialogSuspend.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CameraStoppedDialogSuspend(this.connector, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value carries a failure, so no dialog appears in that case.
        ResultKt.throwOnFailure(obj);
        AlertDialog.Builder createBuilder = AlertDialogBuilderKt.createBuilder(this.connector.context);
        createBuilder.setMessage(R.string.camera_stopped_low_bandiwidth);
        createBuilder.setPositiveButton(R.string.confirmation_ok, OkClickListenerLowBandwidth.INSTANCE).show();
        return Unit.INSTANCE;
    }

    public CameraStoppedDialogSuspend(MemberConnector connector, Continuation<? super CameraStoppedDialogSuspend> continuation) {
        // Arity 2 matches Function2's two parameters, the scope and the continuation.
        super(2, continuation);
        this.connector = connector;
    }
}
