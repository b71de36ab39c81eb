package unnamed;

public final class ViewModelFactoryProvider implements db7.a {
    public final yv0 nativeExceptionHandler;

    public final dw0 argumentFilterInvoker;

    public ViewModelFactoryProvider(yv0 nativeExceptionHandler, dw0 argumentFilterInvoker) {
        this.nativeExceptionHandler = nativeExceptionHandler;
        this.argumentFilterInvoker = argumentFilterInvoker;
    }

    @Override // unnamed.db7.a
    public final db7 a(tt0 coroutineScope2) {
        // Each call builds a new hw0 bound to the given scope, sharing this provider's handler and
        // invoker.
        return new hw0(this.nativeExceptionHandler, this.argumentFilterInvoker, coroutineScope2);
    }
}
