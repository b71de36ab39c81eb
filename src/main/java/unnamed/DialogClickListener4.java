/*
 * Dialog click handler whose action code picks one of three behaviours, with payload holding the
 * object that behaviour needs: a crash screen, a settings screen, or a message id. Each handled
 * branch dismisses the dialog, and action values other than 3, 4 and 5 do nothing on click.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import android.util.Pair;

import android.content.DialogInterface;

import com.zoho.showtime.viewer.activity.CrashHandleActivity;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

import java.util.Objects;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of payload, or the cast there
     * throws ClassCastException.
     */
    public final int action;
    public final Object payload;

    public DialogClickListener4(Object obj, int i) {
        this.action = i;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 3:
                // Action 3 records the later choice in analytics, then dismisses the dialog and
                // finishes the activity; an uninitialised AppGlobals.analytics throws before the
                // dialog closes.
                CrashHandleActivity crashHandleActivity = (CrashHandleActivity) this.payload;
                int i3 = CrashHandleActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(crashHandleActivity, "this$0");
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("WebViewMismatch-LaterClicked", null);
                dialogInterface.dismiss();
                crashHandleActivity.finish();
                return;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) this.payload;
                int i4 = SettingsActivity.DEFAULT_SCROLL_POSITION;
                Objects.requireNonNull(settingsActivity);
                // Dismissed before the diagnostic write, so the dialog closes even if the write
                // fails; such failures only reach printStackTraceIfDebug, and the analytics call
                // below still runs.
                dialogInterface.dismiss();
                try {
                    DiagnosticLog diagnosticLog = DiagnosticLog.INSTANCE;
                    Pair[] pair2Arr = new Pair[1];
                    String orCreateUuid = ViewerSessionManager.INSTANCE.getOrCreateUuid();
                    pair2Arr[0] = new Pair<>("Device id", orCreateUuid);
                    diagnosticLog.addEntries("Device Info", pair2Arr);
                    diagnosticLog.writeDiagnosticFile();
                } catch (Throwable th) {
                    ThrowableUtilsKt.printStackTraceIfDebug(th);
                }
                Analytics.getInstance().onActivityCreated(settingsActivity);
                return;
            case 5:
                String str = (String) this.payload;
                PresentationHomeActivity.Companion companion3 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(str, "$id");
                // For action 5 the payload is a message id, and it is recorded as seen before the
                // dialog is dismissed.
                TalkDetails.INSTANCE.broadcastSeenMessageIds.add(str);
                dialogInterface.dismiss();
                return;
        }
    }
}
