/*
 * Callback for a start-stream response. When file logging and debug logging are both on, it logs
 * the response message under a tag built from the plugin's class name and identity hash, and in
 * every case it clears the plugin's started flag.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class StartStreamResponseLogger extends Lambda implements Function1 {
    public final StreamingPluginSubscriber plugin;

    @Override
    public final Object invoke(Object obj) {
        ApiRequest response = (ApiRequest) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        FileLogger.Logger logger = FileLogger.shared;
        StreamingPluginSubscriber plugin = this.plugin;
        boolean debugLogging = FileLogger.debugEnabled;
        if (FileLogger.enabled && debugLogging) {
            Log.d(LogTags.concat(plugin.getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(plugin))),
                    "StartStreamStreamingPluginResponse = " + response.message);
            FileLogger.Logger loggerAfter = FileLogger.shared;
        }
        // Runs whether or not logging happened, after any log write.
        this.plugin.started = false;
        return Unit.INSTANCE;
    }

    public StartStreamResponseLogger(StreamingPluginSubscriber streamingPluginSubscriber) {
        super(1);
        this.plugin = streamingPluginSubscriber;
    }
}
