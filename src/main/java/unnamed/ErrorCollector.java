/*
 * Collects errors in one atomic slot: addError merges each new error into a CompositeException
 * until takeError swaps in TERMINATED, after which adds are refused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorCollector extends AtomicReference<Throwable> {

    public final boolean addError(Throwable error) {
        Throwable current;
        ExceptionHelper.Termination sentinel = ExceptionHelper.TERMINATED;
        do {
            current = get();
            if (current == ExceptionHelper.TERMINATED) {
                return false;
            }
        } while (!compareAndSet(current, current == null ? error : new CompositeException(current, error)));
        return true;
    }

    public final Throwable takeError() {
        Throwable error;
        ExceptionHelper.Termination sentinel = ExceptionHelper.TERMINATED;
        error = get();
        if (error != ExceptionHelper.TERMINATED) {
            error = getAndSet(ExceptionHelper.TERMINATED);
        }
        return error;
    }
}
