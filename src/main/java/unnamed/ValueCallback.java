/*
 * Single-method callback that receives one value of type R.
 */
package unnamed;

public interface ValueCallback<R> {
    void accept(R r);
}
