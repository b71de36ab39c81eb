/*
 * Dialog click listener that hands the stored crash JSON to a CrashInfoTask. On a click, whichever
 * button was pressed, it launches the task as a coroutine on the IO dispatcher in a new scope, so
 * the click handler returns without waiting for the task.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class CrashInfoDialogListener implements DialogInterface.OnClickListener {
    public final JSONObject lastCrashInfo;

    public CrashInfoDialogListener(JSONObject jSONObject) {
        this.lastCrashInfo = jSONObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        JSONObject jSONObject = this.lastCrashInfo;
        CrashConsentPopup crashConsentPopup = CrashConsentPopup.INSTANCE;
        Intrinsics.checkNotNullParameter(jSONObject, "$lastCrashInfo");
        // The new scope is not stored, so nothing here cancels the launched task.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CrashInfoTask(jSONObject, null));
    }
}
