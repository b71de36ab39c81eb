/*
 * Function reference that passes the given continuation and the bound receiver to the static
 * flowProcessing helper. The receiver given at construction must be a FlowProcessor, or invoke
 * fails with ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FlowProcessingReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return FlowProcessor.flowProcessing((FlowProcessor) this.receiver, continuation);
    }

    public FlowProcessingReference(Object receiver) {
        super(1, receiver, FlowProcessor.class, "flowProcessing", "flowProcessing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
