/*
 * Single-method contract for objects that can be disposed through dispose.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
