/*
 * Builds Modifier2 values from a flag or from an existing one.
 */
package unnamed;

public interface ContextFactory {
    Modifier2 combine(Modifier2 modifier2);

    Modifier2 create(boolean z);
}
