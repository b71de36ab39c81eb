/*
 * Bridge.Listener that only keeps the CallbackSource delegate passed to its constructor.
 */
package unnamed;

public final class CallbackHolder4 implements Bridge.Listener {

    public final CallbackSource delegate;

    public CallbackHolder4(CallbackSource delegate) {
        this.delegate = delegate;
    }

}
