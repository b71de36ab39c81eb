/*
 * Builds one shared RememberedState around NullLazyInitializer in the static initializer, so every
 * reader gets that same instance.
 */
package unnamed;

public final class NullLazyHolder {
    public static final RememberedState NULL_LAZY;

    static {
        NullLazyInitializer initializer = NullLazyInitializer.INSTANCE;
        NULL_LAZY = new RememberedState<>(initializer);
    }
}
