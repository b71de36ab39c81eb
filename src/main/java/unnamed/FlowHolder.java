/*
 * Exposes the shared EmitterAdapter instance as a typed three-argument function, passing it
 * through TypeChecks.checkFunctionArity once when the class is initialized.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowHolder
{

    public static final Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitCollector;

    static 
    {
        EmitterAdapter emitterAdapter = EmitterAdapter.INSTANCE;
        TypeChecks.checkFunctionArity(emitterAdapter, 3);
        emitCollector = (Function3) emitterAdapter;
    }
}
