package unnamed;

public final class ConversionCallbackRef extends s22 implements q12 {

    /**
     * The continuation argument is only cast. p.B() runs directly and em6.a is returned.
     */
    public ConversionCallbackRef(Object p) {
        super(1, p, nk2.a.class, "suspendConversion0", "invoke$lambda$0$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object l(Object continuation) {
        ur0 pending = (ur0) continuation;
        ((o12) p).B();
        return em6.a;
    }
}
