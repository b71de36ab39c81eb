/*
 * Function that forwards an error number and message. It first calls an optional direct callback,
 * then hands an ErrorFlow, built from the scope provider and the same values, to runMain. It
 * always returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ErrorForwarder extends Lambda implements Function2 {

    public final Function2<Integer, String, Unit> callback;
    public final CompletionCallback<UpdateListener> scopeProvider;


    @Override
    public final Object invoke(Object errorNoArg, Object errorMessageArg) {
        // Any Number is accepted and narrowed to int, so a Long error code loses its high bits.
        int errorNo = ((Number) errorNoArg).intValue();
        String errorMessage = (String) errorMessageArg;
        
        // With a null callback, only the ErrorFlow path runs.
        if (callback != null) {
            callback.invoke(errorNo, errorMessage);
        }
        
        ZcExtensionsKt.runMain(new ErrorFlow(this.scopeProvider, errorNo, errorMessage, null));
        return Unit.INSTANCE;
    }


    /**
     * Arity 2 matches the two values invoke unpacks.
     */
    public ErrorForwarder(Function2<? super Integer, ? super String, Unit> callback, CompletionCallback<? extends UpdateListener> scopeProvider) {
        super(2);
        this.callback = (Function2<Integer, String, Unit>) callback;
        this.scopeProvider = (CompletionCallback<UpdateListener>) scopeProvider;
    }
}
