package unnamed;
import kotlin.jvm.internal.Intrinsics;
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
        // The task runs in a coroutine, so onClick returns without waiting for it.
        CoroutineBuilders.launchWithDefaults(gg0.c(Dispatchers.c), null, 0, new CrashInfoTask(jSONObject, null), 3);
    }
}
