/*
 * One-argument function that casts its input to String and passes it to the held OnceResumer's
 * resumeOnce, returning Unit; a non-String input throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StringForwardLambda extends Lambda implements Function1 {
    public final OnceResumer<String> consumer;

    @Override
    public final Object invoke(Object p) {
        this.consumer.resumeOnce((String) p);
        return Unit.INSTANCE;
    }

    public StringForwardLambda(OnceResumer<String> onceResumer) {
        super(1);
        this.consumer = onceResumer;
    }
}
