/*
 * Adds one method, refreshContent, which takes no arguments and returns nothing, to the
 * BaseContract interface.
 */
package unnamed;

public interface ContentRefreshable extends BaseContract {
  void refreshContent();
}
