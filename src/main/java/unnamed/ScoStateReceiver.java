/*
 * Receives Android broadcasts about the Bluetooth SCO audio state and reports connect and
 * disconnect to a callback as the action name plus a boolean. The sticky broadcast replayed at
 * registration is ignored, other actions are dropped, and states other than connected or
 * disconnected only reach the debug log.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ScoStateReceiver extends BroadcastReceiver {

    /**
     * Called with the action string and true for connected or false for disconnected.
     */
    public final Function2<String, Boolean, Unit> onScoStateChanged;
    public ScoStateReceiver(Function2<? super String, ? super Boolean, Unit> function2) {
        this.onScoStateChanged = (Function2<String, Boolean, Unit>) function2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A sticky broadcast replays the last state when the receiver is registered; skipping it
        // means only changes after registration are reported. It is logged only when debug and
        // verbose are both on.
        if (isInitialStickyBroadcast()) {
            FileLogger.Logger2 logger = FileLogger.shared;
            boolean verbose = FileLogger.verboseEnabled;
            if (FileLogger.debugEnabled) {
                if (verbose) {
                    LogUtils.debug(ScoStateReceiver.class.getSimpleName(), "-", System.identityHashCode(this), "Ignored the state change of the Bluetooth profile received from the initial sticky broadcast");
                    FileLogger.Logger2 loggerAfter = FileLogger.shared;
                    return;
                }
                return;
            }
            return;
        }
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // The hash comparison is a quick pre-check; equals still decides, and only the SCO state
        // action passes.
        if (action == null || action.hashCode() != -1692127708 || !action.equals("android.media.ACTION_SCO_AUDIO_STATE_UPDATED")) {
            return;
        }
        // A missing extra reads as 0, which is then handled as disconnected.
        int intExtra = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", 0);
        FileLogger.Logger2 stateLogger = FileLogger.shared;
        boolean stateVerbose = FileLogger.verboseEnabled;
        if (FileLogger.debugEnabled) {
            if (stateVerbose) {
                // Maps -1, 0, 1 and 2 to the error, disconnected, connected and connecting names;
                // any other value logs as invalid.
                Log.d(Strings2.concat(ScoStateReceiver.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this))), "Bluetooth Audio Connection=" + (intExtra != -1 ? intExtra != 0 ? intExtra != 1 ? intExtra != 2 ? "BLUETOOTH_SCO_AUDIO_STATE_INVALID" : "BLUETOOTH_SCO_AUDIO_STATE_CONNECTING" : "BLUETOOTH_SCO_AUDIO_STATE_CONNECTED" : "BLUETOOTH_SCO_AUDIO_STATE_DISCONNECTED" : "BLUETOOTH_SCO_AUDIO_STATE_ERROR"));
                FileLogger.Logger2 stateLoggerAfter = FileLogger.shared;
            }
        }
        if (intExtra == 0) {
            this.onScoStateChanged.invoke("android.media.ACTION_SCO_AUDIO_STATE_UPDATED", Boolean.FALSE);
        } else {
            // Connecting (2), error (-1) and any other value leave the callback uncalled.
            if (intExtra != 1) {
                return;
            }
            this.onScoStateChanged.invoke("android.media.ACTION_SCO_AUDIO_STATE_UPDATED", Boolean.TRUE);
        }
    }
}
