/*
 * Default feature list: the primary feature, then the secondary one.
 */
package unnamed;

public final class Defaults {
    public static final Feature[] DEFAULTS = {Features.PRIMARY, Features.SECONDARY};
}
