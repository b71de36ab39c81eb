/*
 * A final AdapterBase subclass that adds nothing and inherits all its behavior.
 */
package unnamed;

public final class EmptyAdapter extends AdapterBase {
}
