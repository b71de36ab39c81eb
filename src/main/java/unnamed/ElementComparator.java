/*
 * Compares elements in one of two ways, chosen by a kind code fixed at construction. Kind 0 uses
 * the default ordering's compare; any other kind compares entries by their float value. The two
 * shared instances cover both kinds.
 */
package unnamed;

import java.util.Comparator;

public final class ElementComparator implements Comparator {

    public static final ElementComparator byFloatValue = new ElementComparator(1);
    public static final ElementComparator byDefault = new ElementComparator(0);

    public final int kind;

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                ElementOrdering.Default leftDefault = (ElementOrdering.Default)left;
                ElementOrdering.Default rightDefault = (ElementOrdering.Default)right;
                return ElementOrdering.Default.compare(leftDefault, rightDefault);
            // Every kind other than 0 lands here. Float.compare orders -0.0 before 0.0 and NaN
            // after all other values; e.g. 1.5 against 2.0 gives a negative result.
            default:
                ElementRecord.Entry leftFloatEntry = (ElementRecord.Entry)left;
                ElementRecord.Entry rightFloatEntry = (ElementRecord.Entry)right;
                SortComparator sortComparator = ElementRecord.comparator;
                return Float.compare(leftFloatEntry.value, rightFloatEntry.value);
        }
    }

    public ElementComparator(int kind) {
        this.kind = kind;
    }
}
