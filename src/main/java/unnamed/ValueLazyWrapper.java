/*
 * Wraps a callback in a LazyValueHolder and exposes the held value as an ActionResult of type T.
 */
package unnamed;
import androidx.compose.runtime.LazyValueHolder;

public final class ValueLazyWrapper<T> implements ActionResult<T> {

  public final LazyValueHolder source;

  public ValueLazyWrapper(CompletionCallback<? extends T> source) {
    this.source = new LazyValueHolder<>(source);
  }

  @Override
  public final T getValue() {
    // This is an unchecked cast; a wrong element type surfaces only where the caller uses the
    // value.
    return (T) this.source.getValue();
  }
}
