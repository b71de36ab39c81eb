/*
 * Keeps one process-wide SessionConfig in a mutable static field, which stays null until something
 * assigns it.
 */
package unnamed;

public final class ConfigHolder2 {
    public static SessionConfig config;
}
