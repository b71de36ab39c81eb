/*
 * One-argument callback that hands a received Throwable to a VideoRoomPublisher's onError and
 * returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionForwarder extends Lambda implements Function1 {
  public final VideoRoomPublisher target;

  @Override
  public final Object invoke(Object exception) {
    // A non-Throwable argument throws ClassCastException, and null fails the not-null check, so
    // onError is never reached in either case.
    Throwable throwable = (Throwable) exception;
    Intrinsics.checkNotNullParameter(throwable, "it");
    this.target.onError(throwable);
    return Unit.INSTANCE;
  }

  public ExceptionForwarder(VideoRoomPublisher target) {
    super(1);
    this.target = target;
  }
}
