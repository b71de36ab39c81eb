/*
 * Supplies a Modifier2 built from the given density scope.
 */
package unnamed;

public interface ModifierProvider {
    Modifier2 provideModifier(DensityScope densityScope);
}
