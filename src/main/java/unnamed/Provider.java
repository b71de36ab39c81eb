/*
 * Supplies one object on each get call.
 */
package unnamed;

public interface Provider {
    Object get();
}
