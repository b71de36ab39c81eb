package unnamed;

import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class PollActionChangeFunction extends FunctionRef implements q12 {
    /**
     * Forwards the poll detail to onPollRuntimeUpdate on the receiving activity; a
     * non-PollRuntimeDetail argument fails the cast.
     */
    @Override
    public final Object l(Object object) {
        PollRuntimeDetail pollRuntimeDetail = (PollRuntimeDetail) object;
        nk2.f(pollRuntimeDetail, "p0");
        PresentationHomeActivity.onPollRuntimeUpdate((PresentationHomeActivity) this.receiver, pollRuntimeDetail);
        return UnitValue.INSTANCE;
    }

    public PollActionChangeFunction(Object owner) {
        // Arity 1, bound to the activity passed as owner.
        super(1, owner, PresentationHomeActivity.class, "onPollActionChange", "onPollActionChange(Lcom/zoho/showtime/viewer/model/poll/PollRuntimeDetail;)V", 0);
    }
}
