/*
 * Turns a Throwable into ErrorInfoDetails and passes them to the VideoRoom's static error handler.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterErrorLambda extends Lambda implements Function1 {
    public final VideoRoom presenter;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Throwable cause = th.getCause();
        // Takes the throwable's message and, when there is a cause, the cause's message; a missing
        // cause gives null there.
        ErrorInfo2.ErrorInfoDetails errorInfoDetails = new ErrorInfo2.ErrorInfoDetails(null, th.getMessage(), cause != null ? cause.getMessage() : null, 1);
        VideoRoom.handleError(this.presenter, errorInfoDetails);
        return Unit.INSTANCE;
    }

    public PresenterErrorLambda(VideoRoom videoRoom) {
        super(1);
        this.presenter = videoRoom;
    }
}
