/*
 * Concrete subclass of ViewStateRoot that declares no members of its own.
 */
package unnamed;

public class ViewStateBase extends ViewStateRoot {
}
