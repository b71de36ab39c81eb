/*
 * Adapts a PendingResult into a task. toTask registers a PendingResultCallback that holds the
 * completion holder and a NullResponseParser, then returns the holder's task at once, before any
 * result arrives.
 */
package unnamed;

public final class CoroutineAwaiter {
    public static final DefaultConverter DEFAULT_CONVERTER = new DefaultConverter();

    public interface ResultMapper<R extends StatusResult2, T> {
        T map(R result);
    }

    public static <R extends StatusResult2> TaskHandle toTask(PendingResult<R> pendingResult) {
        NullResponseParser parser = new NullResponseParser();
        TaskCompletionHolder completion = new TaskCompletionHolder<>();
        pendingResult.setResultCallback(new PendingResultCallback(pendingResult, completion, parser));
        return completion.task;
    }
}
