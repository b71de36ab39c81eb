package unnamed;

import com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel;
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;

public final class SessionViewModelInitializer extends it2 implements q12 {
    public final RemotePresentationHomeActivity activity;

    public SessionViewModelInitializer(RemotePresentationHomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Reads both repositories from the activity when the view model is created, so they must be
     * available at that point.
     */
    @Override
    public final Object l(Object initializer) {
        nk2.f((ju0) initializer, "$this$initializer");
        RemotePresentationHomeActivity activityInstance = activity;
        return new ActiveSpeakerVideoViewModel(activityInstance.getSessionRepository(), activityInstance.getVideoRepository());
    }

}
