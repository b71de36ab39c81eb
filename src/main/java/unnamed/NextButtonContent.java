/*
 * Builds a single ComposableBlock at class load, with a fixed key and the flag false, and sets
 * NextButtonBody's shared instance as its body so every user reads the same content.
 */
package unnamed;

public final class NextButtonContent {
    public static final NextButtonContent INSTANCE = new NextButtonContent();
    public static ComposableBlock content;

    static {
        NextButtonBody nextButtonBody = NextButtonBody.INSTANCE;
        ComposableBlock block = new ComposableBlock(38142554, false);
        block.update(nextButtonBody);
        content = block;
    }
}
