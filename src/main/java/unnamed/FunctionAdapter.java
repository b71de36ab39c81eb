/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface, with kind choosing the
 * type the result is cast to. Every branch checks that the function is non-null, calls it once
 * with the input and returns its result.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class FunctionAdapter implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        // Kinds 0, 5 and 6 cast to Integer, kinds 1 and 2 to Result, and kind 4 to Pair. Kind 3 is
        // returned uncast, and any other kind casts to TaskResultListener. A result of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                Function1 function = this.function;
                // Throws a NullPointerException naming "$tmp0" if no function was supplied.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Integer) function.invoke(obj);
            case 1:
                Function1 function2 = this.function;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (Result) function2.invoke(obj);
            case 2:
                Function1 function3 = this.function;
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                return (Result) function3.invoke(obj);
            case 3:
                Function1 function4 = this.function;
                Intrinsics.checkNotNullParameter(function4, "$tmp0");
                return function4.invoke(obj);
            case 4:
                Function1 function5 = this.function;
                Intrinsics.checkNotNullParameter(function5, "$tmp0");
                return (Pair) function5.invoke(obj);
            case 5:
                Function1 function6 = this.function;
                Intrinsics.checkNotNullParameter(function6, "$tmp0");
                return (Integer) function6.invoke(obj);
            case 6:
                Function1 function7 = this.function;
                int i = 0;
                Intrinsics.checkNotNullParameter(function7, "$tmp0");
                return (Integer) function7.invoke(obj);
            default:
                Function1 function8 = this.function;
                Intrinsics.checkNotNullParameter(function8, "$tmp0");
                return (TaskResultListener) function8.invoke(obj);
        }
    }

    /**
     * kind is fixed here and never changes, so each instance always takes the same branch.
     */
    public FunctionAdapter(Function1 function, int i) {
        this.kind = i;
        this.function = function;
    }
}
