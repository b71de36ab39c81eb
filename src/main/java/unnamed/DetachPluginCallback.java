/*
 * A one-argument Kotlin function that receives a DetachResult and returns Unit. When both debug
 * flags are on, it logs the result at debug level, tagged with the plugin's class name and
 * identity hash.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

public final class DetachPluginCallback extends Lambda implements Function1 {
    public final AudioBridge plugin;

    public DetachPluginCallback(AudioBridge plugin) {
        super(1);
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object it) {
        DetachResult result = (DetachResult) it;
        Intrinsics.checkNotNullParameter(result, "it");
        AudioBridge plugin = this.plugin;
        boolean debugEnabled = DebugLog.debugEnabled;
        // Both DebugLog flags must be true. The identity hash in the tag keeps separate plugin
        // instances of the same class apart in the log.
        if (DebugLog.loggingEnabled && debugEnabled) {
            Log.d(StringUtils.concat(plugin.getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(plugin))),
                    "DETACH_PLUGIN :: done :: " + result);
        }
        return Unit.INSTANCE;
    }
}
