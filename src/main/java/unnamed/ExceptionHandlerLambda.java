package unnamed;

public final class ExceptionHandlerLambda extends it2 implements q12 {
    public final boolean fatal;

    @Override
    public final Object l(Object object) {
        // Passes every throwable to printIfEnabled together with the fatal flag fixed at
        // construction.
        Throwable throwable = (Throwable)object;
        nk2.e(throwable, "it");
        ZcExtensionsKt.printIfEnabled(throwable, this.fatal);
        return em6.a;
    }

    public ExceptionHandlerLambda(boolean fatal) {
        super(1);
        this.fatal = fatal;
    }
}
