/*
 * Adapts FlowCollector.emit to a three-argument Kotlin function. invoke casts its arguments to the
 * collector, the value and the continuation, forwards them to emit, and returns whatever emit
 * returns.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitterAdapter extends FunctionReferenceImpl
    implements Function3
{

    public static final EmitterAdapter INSTANCE = new EmitterAdapter();

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2)
    {
        return ((FlowCollector)obj).emit(obj1, (Continuation)obj2);
    }

    public EmitterAdapter()
    {
        // Arity 3 matches invoke, and the signature string is the one emit has on FlowCollector.
        super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
