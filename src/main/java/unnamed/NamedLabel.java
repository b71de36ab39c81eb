/*
 * Pairs a name with a display label. toString returns only the label.
 */
package unnamed;

public final class NamedLabel extends AbstractBase {
    public final String label;
    public final String name;

    @Override
    public final String toString() {
        return this.label;
    }

    public NamedLabel(String name, String label) {
        this.name = name;
        this.label = label;
    }
}
