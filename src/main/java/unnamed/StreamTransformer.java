/*
 * Contract that pairs a suspending collect into a Rect2 callback with a transform of one Rect2
 * value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StreamTransformer {
  Object collect(CompletionCallback<Rect2> completionCallback, Continuation<? super Unit> continuation);

  Rect2 transform(Rect2 rect2);
}
