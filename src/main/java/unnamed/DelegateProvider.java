/*
 * Exposes the DelegateNode behind an element that also counts as a Chip.Element2.
 */
package unnamed;

public interface DelegateProvider extends Chip.Element2 {
    DelegateNode getDelegate();
}
