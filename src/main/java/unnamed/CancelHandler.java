/*
 * Completion callback for one continuation: l casts its argument and delegates to R, which builds
 * a throwable from the continuation and passes it back to it.
 */
package unnamed;
import kotlin.Unit;

public final class CancelHandler extends rl2 {
  public final f80<?> continuation;

  public CancelHandler(f80<?> cancellableContinuationImpl) {
    this.continuation = cancellableContinuationImpl;
  }

  @Override
  public final void R(Throwable th) {
    f80<?> cancellableContinuationImpl = this.continuation;
    Throwable t = cancellableContinuationImpl.t(T());
    // The two calls run when B returns false, or when B is true but m on the continuation's r
    // field returns false for the throwable.
    if (!cancellableContinuationImpl.B() ? true : !((n61) cancellableContinuationImpl.r).m(t)) {
      cancellableContinuationImpl.z(t);
      cancellableContinuationImpl.r();
    }
  }

  @Override
  public final Object l(Object obj) {
    R((Throwable) obj);
    return Unit.INSTANCE;
  }
}
