/*
 * Minimal contract offering a start action and a size query.
 */
package unnamed;

public interface Session2 {
    public void start();

    int size();
}
