/*
 * Builds four ComposableLambdaImpl holders once, during class initialization. Each holder gets a
 * fixed integer key and the singleton of ComposableLambda1 through ComposableLambda4, and is
 * exposed through a static field for other code to read.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableLambdas {
    public static final ComposableLambdas INSTANCE = new ComposableLambdas();
    public static ComposableLambdaImpl lambda1;
    public static ComposableLambdaImpl lambda2;
    public static ComposableLambdaImpl lambda3;
    public static ComposableLambdaImpl lambda4;

    static {
        ComposableLambda1 block1 = ComposableLambda1.INSTANCE;
        ComposableLambdaImpl impl1 = new ComposableLambdaImpl(2069405901, false);
        // update installs the block that the holder runs, and the field is assigned only after
        // that, so it is never read with no block installed.
        impl1.update(block1);
        lambda1 = impl1;
        ComposableLambda2 block2 = ComposableLambda2.INSTANCE;
        ComposableLambdaImpl impl2 = new ComposableLambdaImpl(-231850563, false);
        impl2.update(block2);
        lambda2 = impl2;
        ComposableLambda3 block3 = ComposableLambda3.INSTANCE;
        ComposableLambdaImpl impl3 = new ComposableLambdaImpl(-147687984, false);
        impl3.update(block3);
        lambda3 = impl3;
        ComposableLambda4 block4 = ComposableLambda4.INSTANCE;
        ComposableLambdaImpl impl4 = new ComposableLambdaImpl(-900670499, false);
        impl4.update(block4);
        lambda4 = impl4;
    }
}
