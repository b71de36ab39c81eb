/*
 * Broadcast receiver that reads the state and microphone extras from each intent and tells the
 * callback whether state equals 1. The microphone value is used only in the debug log.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class WiredHeadsetReceiver extends BroadcastReceiver {
    public final Function1<Boolean, Unit> callback;

    public WiredHeadsetReceiver(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is ignored and the callback is not called.
        if (intent != null) {
            // Missing extras default to 0, which reads as unplugged with no microphone.
            int intExtra = intent.getIntExtra("state", 0);
            int intExtra2 = intent.getIntExtra("microphone", 0);
            FileLogger.Logger2 debugLogger = FileLogger.shared;
            // Logging needs both the debug and verbose flags. The tag is built from the intent's
            // class simple name, a dash and its identity hash.
            if (FileLogger.debugEnabled && FileLogger.verboseEnabled) {
                Class<?> cls = intent.getClass();
                String str = Strings2.concat(cls.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(intent)));
                StringBuilder sb = new StringBuilder();
                sb.append("Wired Headset Connection=");
                sb.append(intExtra == 1 ? "WIRED_HEADSET_STATE_PLUGGED" : "WIRED_HEADSET_STATE_UNPLUGGED");
                sb.append("; Has Microphone=");
                sb.append(intExtra2 == 1);
                Log.d(str, sb.toString());
            }
            // Any state other than 1, such as 0 or 2, is reported as false.
            this.callback.invoke(Boolean.valueOf(intExtra == 1));
        }
    }
}
