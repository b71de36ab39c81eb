package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base built on a continuation. G() returns the fixed arity given to the constructor.
 */
public abstract class LambdaImpl extends ContinuationImpl implements q22<Object> {
    public final int arity;

    @Override
    public final int G() {
        return this.arity;
    }

    public LambdaImpl(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public final String toString() {
        // When o_2 is set the superclass text is used; otherwise zs4.a.a renders it.
        if (o_2 != null) {
            return super.toString();
        }
        String renderLambdaToString = zs4.a.a(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
