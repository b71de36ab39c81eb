/*
 * Callback for incoming poll results: a result is added to ViewerSessionManager only while the
 * activity's isPaused is false. A result arriving during a pause is dropped rather than held, and
 * the call returns Unit either way.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class PollResultCallback extends Lambda implements Function1 {
    public final PresentationHomeActivity activity;

    public PollResultCallback(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PollResult pollResult = (PollResult) obj;
        if (!this.activity.isPaused) {
            ViewerSessionManager.INSTANCE.addPollResult(pollResult);
        }
        return Unit.INSTANCE;
    }
}
