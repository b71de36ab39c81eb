/*
 * An IllegalStateException subtype that carries only a message.
 */
package unnamed;

public final class ConfigurationStateException extends IllegalStateException {
    public ConfigurationStateException(String message) {
        super(message);
    }
}
