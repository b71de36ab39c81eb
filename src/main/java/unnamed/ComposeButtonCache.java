/*
 * Builds a composable lambda holder wrapping OkButtonContent once, at class load, and keeps it in
 * the static okButton field for reuse.
 */
package unnamed;

public final class ComposeButtonCache {
    public static final ComposeButtonCache INSTANCE = new ComposeButtonCache();
    public static ComposableLambdaHolder okButton;

    static {
        OkButtonContent content = OkButtonContent.INSTANCE;
        ComposableLambdaHolder holder = new ComposableLambdaHolder(-777598707, false);
        holder.update(content);
        okButton = holder;
    }
}
