/*
 * Leaves reads to subclasses and rejects every offer with UnsupportedOperationException.
 */
package unnamed;

public abstract class ReadOnlyQueue<T> implements Queue2<T> {

  @Override
  public final boolean offer(T val) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
