/*
 * Handle for a plugin with close, mute, bandwidth update and a suspending awaitResponse for a
 * stream info event.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PluginHandle {
    void close();

    void setMuted(boolean z);

    Object awaitResponse(StreamInfoEvent streamInfoEvent, Continuation<? super Unit> continuation);

    void updateBandwidth(long j, long j2);
}
