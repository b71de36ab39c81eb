/*
 * Turns a Throwable into error details holding its message and its cause's message. It then passes
 * those details, together with the room it was built with, to VideoRoom.forwardEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExceptionReporter2 extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final VideoRoom room;

    public ExceptionReporter2(VideoRoom room) {
        super(1);
        this.room = room;
    }

    @Override
    public final Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Throwable cause;
        // A throwable with no cause gives a null cause message rather than an exception.
        ErrorInfo2.ErrorInfoDetails details = new ErrorInfo2.ErrorInfoDetails(null, it.getMessage(),
                (cause = it.getCause()) != null ? cause.getMessage() : null, 1);
        VideoRoom.forwardEvent(this.room, details);
        return Unit.INSTANCE;
    }
}
