/*
 * Suspending setters that take either an int or a float value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IntFloatSetter {
    Object setFloat(float f, Continuation<? super Unit> continuation);

    Object setInt(int i, Continuation<? super Unit> continuation);
}
