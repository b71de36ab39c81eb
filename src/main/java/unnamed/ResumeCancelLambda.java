package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes no arguments. Each B call forwards the continuation to binding's O and returns Unit.INSTANCE.
 */
public final class ResumeCancelLambda extends Lambda implements Function0 {
  public final ol3.b binding;

  public final uu continuation;

  @Override
  public final Object invoke() {
    ((y91) this.binding).O(this.continuation);
    return Unit.INSTANCE;
  }
  public ResumeCancelLambda(ol3.b binding, uu continuation) {
    super(0);
    this.binding = binding;
    this.continuation = continuation;
  }
}
