/*
 * Holds one shared RememberedState built from NullResultProvider.INSTANCE, created at class load.
 */
package unnamed;

public final class DefaultStateHolder2 {
    public static final RememberedState defaultState = new RememberedState(NullResultProvider.INSTANCE);
}
