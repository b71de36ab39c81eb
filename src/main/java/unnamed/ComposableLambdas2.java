/*
 * Holds two ComposableLambda wrappers built once when the class loads: one around
 * SpinnerContentComposable and one around SecondaryComposable, each with its own fixed integer
 * key.
 */
package unnamed;

public final class ComposableLambdas2 {
    public static final ComposableLambdas2 INSTANCE = new ComposableLambdas2();
    public static ComposableLambda contentLambda;
    public static ComposableLambda secondaryLambda;

    static {
        SpinnerContentComposable content = SpinnerContentComposable.INSTANCE;
        ComposableLambda contentInstance = new ComposableLambda(182187156, false);
        // Each wrapper gets its body through update before being stored, so a static field never
        // holds a wrapper without a body.
        contentInstance.update(content);
        ComposableLambdas2.contentLambda = contentInstance;
        SecondaryComposable secondary = SecondaryComposable.INSTANCE;
        ComposableLambda secondaryInstance = new ComposableLambda(-1480449365, false);
        secondaryInstance.update(secondary);
        ComposableLambdas2.secondaryLambda = secondaryInstance;
    }
}
