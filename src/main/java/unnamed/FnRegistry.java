/*
 * Exposes one shared RegistryEntry, also as a one-element array.
 */
package unnamed;

public final class FnRegistry {
    public static final RegistryEntry instance = new RegistryEntry();
    public static final RegistryEntry[] instances = new RegistryEntry[]{ instance };
}
