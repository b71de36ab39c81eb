/*
 * A predicate: test reports whether the given value is accepted.
 */
package unnamed;

public interface ObjectFilter {
   boolean test(Object value);
}
