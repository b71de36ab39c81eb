/*
 * Function object that stops a WebRTC VideoCapturer when invoked and returns Unit; any throwable
 * from stopCapture, including its checked InterruptedException, propagates unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.VideoCapturer;

public final class CapturerStopTask extends Lambda implements Function0 {
  public final VideoCapturer capturer;

  @Override
  public final Object invoke() {
    try {
      capturer.stopCapture();
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CapturerStopTask(VideoCapturer capturer) {
    super(0);
    this.capturer = capturer;
  }

  // Lets the checked exception from stopCapture() pass through unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // With erasure the cast is unchecked, so the original throwable is thrown as it is; the method
    // never returns normally.
    throw (T) thrown;
  }
}
