/*
 * Holds one shared TimingConfig, built with SizeUnit.o for all five arguments.
 */
package unnamed;

public final class DefaultTimings {

    public static final TimingConfig DEFAULT_CONFIG = new TimingConfig(SizeUnit.o, SizeUnit.o, SizeUnit.o, SizeUnit.o, SizeUnit.o);
}
