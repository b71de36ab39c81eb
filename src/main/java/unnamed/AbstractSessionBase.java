/*
 * Abstract session base whose only constructor passes null to the superclass.
 */
package unnamed;

public abstract class AbstractSessionBase extends SessionStubBase implements SessionInterface {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractSessionBase() {
        super(null);
    }
}
