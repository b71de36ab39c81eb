/*
 * Singleton ValueProvider whose get reads ProviderDefaults.state and always returns null.
 */
package unnamed;

public final class NullProvider implements ValueProvider {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object get() {
        int state = ProviderDefaults.state;
        return null;
    }
}
