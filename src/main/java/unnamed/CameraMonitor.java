/*
 * Adapts one stream member into a camera tracking helper. Enabling or disabling the camera
 * forwards to the suspending subscribeVideo call with true or false, but only when the member has
 * a subscriber. Without a subscriber, both methods return TRUE at once and make no call. The
 * stream id, publishing flag and local-muted flag all come from the same member that was passed to
 * the superclass.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CameraMonitor extends ScreenTrackingHandler implements CameraTrackHelper {
  public final ZConfMonitor monitoring;
  public final ZConfStreamMember cameraState;

  public CameraMonitor(ZConfMonitor zConfMonitoring, ZConfStreamMember cameraState) {
    super(cameraState);
    Intrinsics.checkNotNullParameter(zConfMonitoring, "zConfMonitoring");
    this.monitoring = zConfMonitoring;
    this.cameraState = cameraState;
  }

  @Override
  public final Object disableCamera(Continuation<? super Boolean> continuation) {
    ZConfStreamMember camera = this.cameraState;
    if (camera.hasSubscriber) {
      return ZConfUtilsKt.subscribeVideo(camera, this.monitoring, false,  continuation);
    }
    return Boolean.TRUE;
  }

  @Override
  public final Object enableCamera(Continuation<? super Boolean> continuation) {
    ZConfStreamMember camera =  this.cameraState;
    if (camera.hasSubscriber) {
      return ZConfUtilsKt.subscribeVideo(camera, this.monitoring, true, continuation);
    }
    return Boolean.TRUE;
  }

  @Override
  public final String getStreamId() {
    // The id is the member's timestamp followed by the suffix, so two members with equal
    // timestamps get equal ids.
    return cameraState.getTimestamp() + "-camera";
  }

  @Override
  public final boolean isPublishing() {
    return cameraState.isReady();
  }

  @Override
  public final boolean isLocalMuted() {
    return cameraState.isOpen();
  }
}
