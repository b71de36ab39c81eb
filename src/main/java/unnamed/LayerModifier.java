/*
 * Abstract modifier base whose subclasses decide whether they apply to a target and then build its
 * modifier entries.
 */
package unnamed;

public abstract class LayerModifier extends LayerModifierBase {
    public LayerModifier(int value) {
        super(value);
    }

    public abstract boolean isApplicable(ModifierTarget target);

    public abstract ModifierEntry[] createModifiers(ModifierTarget target);
}
