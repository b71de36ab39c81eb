/*
 * A typed callback with one hook, run when work finishes.
 */
package unnamed;

public interface CompletionListener<T> {
  void onFinished();

}
