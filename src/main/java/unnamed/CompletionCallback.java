package unnamed;
import kotlin.jvm.functions.Function0;

/** A Function0 whose body is onComplete. */
public interface CompletionCallback<R> extends Function0<R> {
    /**
     * TaskRunner calls this after releasing the EGL surface and ignores the result.
     */
    R onComplete();

    @Override
    default R invoke() {
        return onComplete();
    }
}
