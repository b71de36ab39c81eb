/*
 * A one-argument function object bound to a PresentationHomeActivity, used where a Kotlin
 * Function1 is expected to route poll updates to that activity.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class PollActionChangeFunction extends FunctionRef implements Function1 {
    /**
     * Forwards the poll detail to onPollActionChange on the receiving activity; a
     * non-PollRuntimeDetail argument fails the cast.
     */
    @Override
    public final Object invoke(Object object) {
        PollRuntimeDetail pollRuntimeDetail = (PollRuntimeDetail) object;
        Intrinsics.checkNotNullParameter(pollRuntimeDetail, "p0");
        PresentationHomeActivity.onPollActionChange((PresentationHomeActivity) this.receiver, pollRuntimeDetail);
        // Returns Unit because the referenced method has a void result.
        return Unit.INSTANCE;
    }

    public PollActionChangeFunction(Object owner) {
        // Passes arity 1, the bound receiver, and the referenced method's class, name and JVM
        // signature.
        super(1, owner, PresentationHomeActivity.class, "onPollActionChange", "onPollActionChange(Lcom/zoho/showtime/viewer/model/poll/PollRuntimeDetail;)V", 0);
    }
}
