/*
 * Wraps a Kotlin one-argument function as a ThrowingFunction and casts its result to a type chosen
 * by caseIndex.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction implements ThrowingFunction {
    public final int caseIndex;
    public final Function1 mapper;

    public MappingFunction(Function1 function1, int i) {
        this.caseIndex = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch invokes the same mapper and caseIndex only picks the cast: 0 StreamRequest,
        // 1 String, 2 MappedItem, 3 and 4 MappedResponse, 5 Pair, and any other value, negatives
        // included, MappedState. A result of the wrong type throws ClassCastException, e.g. index
        // 1 with a mapper returning a Pair, while a null result passes any cast and comes back as
        // null.
        switch (this.caseIndex) {
            case 0: {
                Function1 tmp0 = this.mapper;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (StreamRequest) tmp0.invoke(obj);
            }
            case 1: {
                Function1 tmp0 = this.mapper;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (String) tmp0.invoke(obj);
            }
            case 2: {
                Function1 tmp0 = this.mapper;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (MappedItem) tmp0.invoke(obj);
            }
            case 3: {
                Function1 tmp0 = this.mapper;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (MappedResponse) tmp0.invoke(obj);
            }
            case 4: {
                Function1 tmp0 = this.mapper;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (MappedResponse) tmp0.invoke(obj);
            }
            case 5: {
                Function1 tmp0 = this.mapper;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Pair) tmp0.invoke(obj);
            }
            default: {
                Function1 tmp0 = this.mapper;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (MappedState) tmp0.invoke(obj);
            }
        }
    }
}
