/*
 * Coroutine body that reacts to each BroadcastMessage on the home activity: status 2 shows the
 * message as a dialog, status 3 closes the current dialog, and any other status does nothing. The
 * activity's alertDialog field is the only shared state; it holds the last shown dialog so a later
 * message can dismiss it. create and invoke each build a fresh instance bound to the same activity
 * and store the message in broadcastMessage before the body reads it.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.breakout.BroadcastMessage;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initObservable$23", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class BroadcastMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object broadcastMessage;
    public final PresentationHomeActivity activity;

    public BroadcastMessageCollector(PresentationHomeActivity presentationHomeActivity, Continuation<? super BroadcastMessageCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BroadcastMessageCollector broadcastMessageCollector = new BroadcastMessageCollector(this.activity, (Continuation) continuation);
        broadcastMessageCollector.broadcastMessage = obj;
        return (Continuation<Unit>) (Continuation) broadcastMessageCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BroadcastMessage broadcastMessage = (BroadcastMessage) obj;
        Continuation continuation = (Continuation) obj2;
        BroadcastMessageCollector broadcastMessageCollector = new BroadcastMessageCollector(this.activity, continuation);
        broadcastMessageCollector.broadcastMessage = broadcastMessage;
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so this call runs it to completion on the caller's
        // thread before invoke returns.
        broadcastMessageCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any UI work is done.
        ResultKt.throwOnFailure(obj);
        BroadcastMessage message = (BroadcastMessage) this.broadcastMessage;
        if (message.getStatus() == 2) {
            PresentationHomeActivity presentationHomeActivity = this.activity;
            String id = message.getId();
            String message2 = message.getMessage();
            // Any open dialog is dismissed even when the new message turns out to be already seen,
            // so status 2 clears the old dialog in every case.
            AlertDialog dialogHandle = presentationHomeActivity.alertDialog;
            if (dialogHandle != null) {
                dialogHandle.dismiss();
            }
            // Ids in broadcastSeenMessageIds are skipped, so a message already marked as seen is
            // not shown again; the button listener is handed the id.
            if (!TalkDetails.INSTANCE.broadcastSeenMessageIds.contains(id)) {
                AlertDialog.Builder createAlertDialogBuilder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(presentationHomeActivity);
                createAlertDialogBuilder.setCancelable(false);
                createAlertDialogBuilder.setTitle(com.zoho.showtime.viewer.R.string.message_from_trainer);
                createAlertDialogBuilder.setMessage(message2);
                presentationHomeActivity.alertDialog = createAlertDialogBuilder.setPositiveButton(com.zoho.showtime.viewer.R.string.confirmation_ok, new DialogClickListener4(id, 5)).show();
            }
        } else if (message.getStatus() == 3) {
            AlertDialog dialogHandle2 = this.activity.alertDialog;
            if (dialogHandle2 != null) {
                dialogHandle2.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
