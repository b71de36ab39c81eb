package unnamed;

public final class InvalidateFocusLambda extends it2 implements q12 {
  /**
   * A single shared instance; each call runs dv1.b on the given FocusModifierNode.
   */
  public static final InvalidateFocusLambda INSTANCE;

  @Override
  public final Object l(Object o) {
    FocusModifierNode focusModifier = (FocusModifierNode) o;
    dv1.b(focusModifier);
    return em6.a;
  }

  public InvalidateFocusLambda() {
    super(1);
  }

  static {
    InvalidateFocusLambda instance = new InvalidateFocusLambda();
    INSTANCE = instance;
  }
}
