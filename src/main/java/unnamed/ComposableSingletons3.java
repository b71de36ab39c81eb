/*
 * Builds, once in a static initializer, a ComposableBlock that wraps the no-op content lambda, and
 * exposes it through the mutable static field contentLambda.
 */
package unnamed;

public final class ComposableSingletons3 {
    public static final ComposableSingletons3 INSTANCE = new ComposableSingletons3();

    public static ComposableBlock contentLambda;

    static {
        NoOpContentLambda content = NoOpContentLambda.INSTANCE;
        ComposableBlock composableLambda = new ComposableBlock(-1741544742, false);
        composableLambda.setBlock(content);
        contentLambda = composableLambda;
    }
}
