package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Base for function objects; arity is the parameter count that getCount2 reports.
 */
public abstract class LambdaBase<R> implements CountingFunction<R>, FunctionBase<R>, Serializable {
    public final int arity;

    public LambdaBase(int i) {
        this.arity = i;
    }

    @Override
    public final int getCount2() {
        return this.arity;
    }

    /** The arity under kotlin's name, which lambda rendering reads. */
    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String a = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(a, "renderLambdaToString(this)");
        return a;
    }
}
