/*
 * A Connector whose connect always throws a NullPointerException.
 */
package unnamed;

public final class ThrowingAction implements Connector {
    @Override
    public final void connect() {
        throw null;
    }
}
