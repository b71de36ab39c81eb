/*
 * Repository that supplies a boolean flag from a suspending call.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface FlagProvider extends Repository {
    Object getFlag(Continuation<? super Boolean> continuation);
}
