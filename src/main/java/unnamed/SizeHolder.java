/*
 * Holds a TransitionData fixed at construction and returns it from getConfig; the superclass
 * receives null.
 */
package unnamed;

public final class SizeHolder extends MergeableConfig {
    public final TransitionData value;

    public SizeHolder(final TransitionData config) {
        super(null);
        this.value = config;
    }

    @Override
    public final TransitionData getConfig() {
        return this.value;
    }
}
