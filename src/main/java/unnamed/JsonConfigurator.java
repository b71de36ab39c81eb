package unnamed;

public final class JsonConfigurator extends it2 implements q12 {
    /**
     * Holds no state, so one INSTANCE serves as the Json builder block.
     */
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();
    
    public JsonConfigurator() {
        super(1);
    }
    
    // Builder block for the shared Json instance: turns on two builder flags.
    @Override
    public final Object l(final Object o) {
        final xn2 builder = (xn2) o;
        nk2.f(builder, "$this$Json");
        builder.c = true;
        builder.d = true;
        return em6.a;
    }
}
