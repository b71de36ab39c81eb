/*
 * Gives every implementer shared access to the DefaultsConfig.DEFAULT configuration.
 */
package unnamed;

public interface DefaultsHolder3 {
    public static final DefaultsConfig defaults = DefaultsConfig.DEFAULT;
}
