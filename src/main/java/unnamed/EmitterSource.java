/*
 * Callback that pushes values into an RxJava Emitter and may throw a checked exception.
 */
package unnamed;

import io.reactivex.rxjava3.core.Emitter;

public interface EmitterSource<T> {
    void subscribe(Emitter<T> emitter) throws Exception;
}
