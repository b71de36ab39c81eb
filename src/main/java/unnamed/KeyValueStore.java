/*
 * Abstract string store for SessionPasswordEntity, with continuation-based save, hasKey and load
 * plus a blocking readSync lookup.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class KeyValueStore implements EntityStore<SessionPasswordEntity> {
    public abstract Object save(String str, Continuation<? super Unit> continuation);

    public abstract String readSync(String str);

    public abstract Object hasKey(String str, Continuation<? super Boolean> continuation);

    public abstract Object load(String str, Continuation<? super String> continuation);
}
