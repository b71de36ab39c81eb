/*
 * Builds one shared composable lambda when the class loads, wrapping ComposableSingletonsLambda
 * under a fixed key. Every reader of content therefore gets the same instance.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();
    public static ComposableLambdaImpl content;

    static {
        ComposableSingletonsLambda composableSingletonsLambda = ComposableSingletonsLambda.INSTANCE;
        // The false argument creates the lambda as untracked.
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(996639038, false);
        composableLambdaImpl.update(composableSingletonsLambda);
        content = composableLambdaImpl;
    }
}
