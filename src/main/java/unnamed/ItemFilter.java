/*
 * Single-method test that answers true or false for each Disposable2 item.
 */
package unnamed;

public interface ItemFilter {
      boolean accept(Disposable2 item);
}
