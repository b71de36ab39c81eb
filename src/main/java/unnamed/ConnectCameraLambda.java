/*
 * Completion callback for a successful camera-source connection. In debug builds it logs the audio
 * and video flags and the current tracks. It then emits a ConnectCameraSuccess event, calls the
 * source's onConnected callback, clears the stored error and marks the state change as done.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectCameraLambda extends Lambda implements CompletionCallback {
  public final MutableState<ErrorInfo> completion;
  public final boolean connectAudio;
  public final boolean connectVideo;
  public final LocalMemberWrapper source;

  public ConnectCameraLambda(LocalMemberWrapper source, boolean connectAudio, boolean connectVideo, MutableState<ErrorInfo> completion) {
    super(0);
    this.source = source;
    this.connectAudio = connectAudio;
    this.connectVideo = connectVideo;
    this.completion = completion;
  }

  @Override
  public final Object onComplete() {
    LocalMemberWrapper wrapper = this.source;
    boolean audio = this.connectAudio;
    boolean video = this.connectVideo;
    if (DebugFlags.DEBUG) {
      // Logging failures, including an unset analytics global, are caught and ignored, so the
      // success path below always runs.
      try {
        Analytics analytics = AppGlobals.analytics;
        if (analytics != null) {
          analytics.logError(wrapper.getClass().getSimpleName() + ":" + System.identityHashCode(wrapper), "connectCameraSource() call success for: connectAudio = [" + audio + "], " + "connectVideo = [" + video + "], currentTracks: [" + wrapper.getItems() + "]");
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }
      } catch (Exception e) {
      }
    }
    // The wrapper is read again so the event carries the same source the callback was built with.
    LocalMemberWrapper current = this.source;
    current.eventSink.emit(new MemberEvent.ConnectCameraSuccess(current, this.connectAudio, this.connectVideo));
    this.source.onConnected.onComplete();
    // Setting null means no error is pending for this connection.
    this.completion.setValue(null);
    // Runs last, so the state flow reports StateChangeDone only after the event and the
    // onConnected callback have run.
    this.source.stateFlow.setValue(ConnectionStateChange.StateChangeDone);
    return Unit.INSTANCE;
  }
}
