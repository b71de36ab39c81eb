/*
 * Callback run with the ApiRequest of a finished publisher detach. When both the verbose and debug
 * flags of FileLogger are on, it logs the request at info level and always returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class PublisherDetachLogger extends Lambda implements Function1 {
    public final VideoRoomPublisher publisher;

    public PublisherDetachLogger(VideoRoomPublisher videoRoomPublisher) {
        super(1);
        this.publisher = videoRoomPublisher;
    }

    @Override
    public Object invoke(Object obj) {
        ApiRequest request = (ApiRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");

        FileLogger.Logger2 sharedLogger = FileLogger.shared;
        VideoRoomPublisher videoRoomPublisher = this.publisher;
        if (FileLogger.verboseEnabled && FileLogger.debugEnabled) {
            // The tag is built from the publisher's simple class name, "-" and its identity hash,
            // so log lines from different publisher instances can be told apart.
            Log.i(Strings2.concat(videoRoomPublisher.getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(videoRoomPublisher))),
                    "PUBLISHER_DETACH_PLUGIN :: done :: " + request);
            FileLogger.Logger2 sharedLoggerAgain = FileLogger.shared;
        }
        return Unit.INSTANCE;
    }
}
