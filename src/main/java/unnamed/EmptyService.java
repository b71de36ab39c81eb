/*
 * Single shared AbstractEncoder instance, built by passing null to the parent constructor.
 */
package unnamed;

public final class EmptyService extends AbstractEncoder {
    public static final EmptyService INSTANCE = new EmptyService();

    public EmptyService() {
        super(null);
    }
}
