/*
 * Single-method source; subscribe takes a gd3 typed on T or any supertype of T.
 */
package unnamed;

public interface Subscribable<T> {
  void subscribe(gd3<? super T> subscriber);
}
