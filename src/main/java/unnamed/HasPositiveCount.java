/*
 * No-argument function over a VideoRoom that reports whether its sessionId is above zero; zero and
 * negative ids give false.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class HasPositiveCount extends Lambda implements Function0<Object> {


    public HasPositiveCount(VideoRoom videoRoom) {
        super(0);
        this.source = videoRoom;
    }

    @Override
    public final Object invoke() {
        return this.source.sessionId > 0L;
    }

    public final VideoRoom source;
}
