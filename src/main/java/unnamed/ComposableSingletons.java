/*
 * Builds two xk0 objects once, when the class loads, each from a fixed int key and false. Each is
 * handed one lambda singleton through h and kept in a static field.
 */
package unnamed;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static xk0 firstLambda;
    public static xk0 secondLambda;

    static {
        FirstComposableLambda first = FirstComposableLambda.INSTANCE;
        xk0 lambda = new xk0(954879418, false);
        lambda.h(first);
        firstLambda = lambda;
        SecondComposableLambda second = SecondComposableLambda.INSTANCE;
        xk0 otherLambda = new xk0(1918065384, false);
        otherLambda.h(second);
        secondLambda = otherLambda;
    }
}
