package unnamed;

public interface CompletionCallback<R> extends f22<R> {
    /**
     * TaskRunner calls this after releasing the EGL surface and ignores the result.
     */
    R onComplete();
}
