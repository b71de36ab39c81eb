/*
 * Declares persistence operations in Kotlin continuation-passing form: each method returns its
 * result or a suspension marker, insert yielding a Long and insertAll a list of them.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface CoroutineStore<T> {
    Object update(T item, Continuation<? super Unit> continuation);

    Object insertAll(List<? extends T> items, Continuation<? super List<Long>> continuation);

    Object deleteAll(List<? extends T> items, Continuation<? super Unit> continuation);

    Object insert(T item, Continuation<? super Long> continuation);
}
