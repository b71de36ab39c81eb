/*
 * Predicate on a value whose test may throw any checked exception to its caller.
 */
package unnamed;

public interface ThrowingPredicate<T> {
  boolean test(T value) throws Exception;
}
