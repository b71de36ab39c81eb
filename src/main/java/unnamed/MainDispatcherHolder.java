/*
 * Wraps MainDispatcherFactory in a LazyValue kept in one static field.
 */
package unnamed;

public final class MainDispatcherHolder {
    public static final LazyValue mainDispatcher$delegate;

    static {
        MainDispatcherFactory factory = MainDispatcherFactory.INSTANCE;
        mainDispatcher$delegate = new LazyValue<>(factory);
    }
}
