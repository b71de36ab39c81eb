/*
 * Adapts a Kotlin one-argument function to the mq0 interface, passing each object given to d
 * straight to the callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter2 implements mq0 {
    /**
     * Selects the branch taken in d; every kind invokes the same callback with the same object.
     */
    public final int kind;

    public final Function1 callback;

    public ConsumerAdapter2(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void d(Object obj) {

        Function1 function1;

        // Kinds 0 and 1 call the callback without a check. Kind 2 and above, including any unknown
        // value through default, first verify the callback is not null and throw if it is.
        switch (kind) {
            case 0 -> {
                function1 = callback;
                function1.invoke(obj);
            }
            case 1 -> {
                function1 = callback;
                function1.invoke(obj);
            }
            case 2 -> {
                function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
            }
            case 3 -> {
                function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
            }
            case 4 -> {
                function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
            }
            default -> {
                function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
            }
        }
    }
}
