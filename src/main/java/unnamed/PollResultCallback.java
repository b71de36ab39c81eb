package unnamed;

import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class PollResultCallback extends it2 implements q12 {
    public final PresentationHomeActivity activity;

    public PollResultCallback(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Object l(Object obj) {
        PollResult pollResult = (PollResult) obj;
        // Results that arrive while the activity is paused are dropped, not queued.
        if (!this.activity.isPaused) {
            ViewerSessionManager.INSTANCE.addPollResult(pollResult);
        }
        return em6.a;
    }
}
