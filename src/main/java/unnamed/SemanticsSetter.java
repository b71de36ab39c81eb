package unnamed;

public final class SemanticsSetter extends it2 implements q12 {
  public final id6 modifierState;

  public SemanticsSetter(id6 modifierState) {
    super(1);
    this.modifierState = modifierState;
  }

  @Override
  public final Object l(Object obj) {
    bc5 semantics = (bc5) obj;
    nk2.f(semantics, "$this$semantics");
    id6 value = this.modifierState;
    cr2<Object>[] properties = yb5.a;
    nk2.f(value, "<set-?>");

    // Entry 15 of yb5.a is the property key; modifierState becomes its value.
    yb5.o.a(semantics, yb5.a[15], value);
    return em6.a;
  }
}
