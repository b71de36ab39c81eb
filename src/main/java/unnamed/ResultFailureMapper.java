/*
 * A singleton one-argument function that turns a Throwable into a failed Result. It builds the
 * failure value with ResultKt.createFailure and boxes it, and rejects a null argument through the
 * parameter check.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import unnamed.boxed.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultFailureMapper extends Lambda implements Function1 {
    public static final ResultFailureMapper instance = new ResultFailureMapper();

    public ResultFailureMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Object createFailure = ResultKt.createFailure(th);
        return new Result(createFailure);
    }
}
