/*
 * Mutable holder for one CallbackRegistry callback, exposed as a CallbackOwner.
 */
package unnamed;

public final class CallbackHolder implements CallbackOwner {
    public CallbackRegistry.Callback callback;
}
