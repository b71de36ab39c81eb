package unnamed.boxed;

import java.io.Serializable;

/**
 * The boxed outcome of a suspend call, as the written-out continuations hand it on: kotlin.Result,
 * whose constructor and helpers Java cannot call. A failure is a kotlin.Result.Failure
 * (ResultKt.createFailure), so the Kotlin callers unbox it as their own Result.
 */
public final class Result<T> implements Serializable {

    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
