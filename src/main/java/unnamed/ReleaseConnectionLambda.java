/*
 * One-argument callback that logs a connection-closed message for the captured publisher when
 * FileLogger debugging is on, then returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

public final class ReleaseConnectionLambda extends Lambda implements Function1 {
    public final VideoRoomPublisher publisher;

    @Override
    public final Object invoke(Object value) {
        ((Number) value).longValue();
        FileLogger.Logger2 logger = FileLogger.shared;
        VideoRoomPublisher publisher = this.publisher;
        if (FileLogger.debugEnabled) {
            // The log tag joins the publisher's runtime simple class name and its identity hash
            // with a hyphen, for example "VideoRoomPublisher-12345", so separate instances can be
            // told apart.
            Log.e(publisher.getClass().getSimpleName() + '-' + Integer.valueOf(System.identityHashCode(publisher)), "releaseConnection:: connectionClosed");
            FileLogger.Logger2 logger2 = FileLogger.shared;
        }
        return Unit.INSTANCE;
    }

    public ReleaseConnectionLambda(VideoRoomPublisher publisher) {
        super(1);
        this.publisher = publisher;
    }
}
