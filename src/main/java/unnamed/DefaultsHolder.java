/*
 * Shares one MainThreadExecutor, created when this class is first loaded.
 */
package unnamed;

public final class DefaultsHolder {
    public static final MainThreadExecutor instance = new MainThreadExecutor();
}
