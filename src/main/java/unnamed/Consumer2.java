/*
 * Single-method callback that receives one ContentRefreshable and returns nothing.
 */
package unnamed;

public interface Consumer2 {
  void accept(ContentRefreshable value);
}
