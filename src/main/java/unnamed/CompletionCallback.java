package unnamed;
import kotlin.Function;

public interface CompletionCallback<R> extends Function<R> {
    /**
     * TaskRunner calls this after releasing the EGL surface and ignores the result.
     */
    R onComplete();
}
