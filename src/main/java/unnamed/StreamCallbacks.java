/*
 * Callbacks a media stream reports to: acked frames, errors with a fatal flag, messages, mute
 * changes, peer state changes and a suspending close.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StreamCallbacks {
    void onFrameAcked(long timestampRtp);

    void onError(long errorCode, String errorMsg, boolean fatal);

    void onMessage(String message);

    void onMuted(boolean mic);

    void onPeerChanged(String peerId, String state);

    Object onClose(Continuation<? super Unit> continuation);
}
