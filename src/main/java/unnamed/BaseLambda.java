package unnamed;

/**
 * LambdaBase under the name the written-out lambdas extend: a function object of the given arity.
 */
public abstract class BaseLambda<R> extends LambdaBase<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
