/*
 * A suspending step that acts on a Rect2 and yields Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendAction {

    Object process(Rect2 rect, Continuation<? super Unit> continuation);
}
