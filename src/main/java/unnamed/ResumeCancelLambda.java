package unnamed;

/**
 * Takes no arguments. Each B call forwards the continuation to binding's O and returns em6.a.
 */
public final class ResumeCancelLambda extends it2 implements o12 {
  public final ol3.b binding;

  public final uu continuation;

  @Override
  public final Object B() {
    ((y91) this.binding).O(this.continuation);
    return em6.a;
  }
  public ResumeCancelLambda(ol3.b binding, uu continuation) {
    super(0);
    this.binding = binding;
    this.continuation = continuation;
  }
}
