package unnamed;
import kotlin.jvm.functions.Function1;

// 类名 [CallbackAdapter]
// 方法名 [accept, test]
// 访问修饰符 [final]
public final class CallbackAdapter implements ThrowingPredicate, ValueCallback {
    // Identifies the call site; every variant forwards to the same function.
    public final int variant;
    public final Function1 function;

    @Override
    public final void accept(Object object) {
        // Whatever the function returns is discarded.
        this.function.invoke(object);
    }

    @Override
    public final boolean test(Object obj) {
        // Throws ClassCastException if the function returns a non-Boolean, and
        // NullPointerException if it returns null.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }

    public CallbackAdapter(Function1 function1, int variant) {
        this.variant = variant;
        this.function = function1;
    }
}
