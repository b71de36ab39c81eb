/*
 * One click listener that serves two dialog actions, chosen by actionId. Action 0 confirms exit.
 * Any other value dismisses the dialog, runs onPresentationReady, and then posts a HomeActionTask
 * to the activity's main handler.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

import java.util.concurrent.CancellationException;

public final class PresentationDialogClickListener
implements DialogInterface.OnClickListener {
    public final PresentationHomeActivity activity;
    public final int actionId;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 has a case of its own. Every other actionId falls through to the code after the
        // switch.
        switch (this.actionId) {
            case 0: {
                PresentationHomeActivity presentationHomeActivity = this.activity;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(presentationHomeActivity, "this$0");
                presentationHomeActivity.confirmExit2();
                return;
            }
        }
        PresentationHomeActivity presentationHomeActivity = this.activity;
        PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
        Intrinsics.checkNotNullParameter(presentationHomeActivity, "this$0");
        dialogInterface.dismiss();
        try {
            presentationHomeActivity.onPresentationReady();
        } catch (Exception e) {
            // A CancellationException is rethrown instead of being recorded. In that case the
            // HomeActionTask below is not posted.
            if (e instanceof CancellationException) {
                throw e;
            }
            Analytics analytics = AppGlobals.analytics;
            // A null analytics instance throws from inside the catch block, so the exception
            // escapes the listener.
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            Analytics.recordException(analytics, e, null, null, 6, null);
            ExtensionUtilsKt.printStackTraceIfDebug(e);
        }
        // Runs whether or not onPresentationReady threw any exception other than a
        // CancellationException.
        presentationHomeActivity.mainHandler.post(new HomeActionTask(presentationHomeActivity, 3));
    }

    public PresentationDialogClickListener(PresentationHomeActivity presentationHomeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = presentationHomeActivity;
    }
}
