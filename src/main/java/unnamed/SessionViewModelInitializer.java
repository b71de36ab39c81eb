/*
 * View-model initializer that builds an ActiveSpeakerVideoViewModel from the session and video
 * repositories of the captured activity.
 */
package unnamed;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel;
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;

public final class SessionViewModelInitializer extends Lambda implements Function1 {
    public final RemotePresentationHomeActivity activity;

    public SessionViewModelInitializer(RemotePresentationHomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object initializer) {
        // Throws if the creation extras are null. Apart from this check, they are not used.
        Intrinsics.checkNotNullParameter((CreationExtras) initializer, "$this$initializer");
        RemotePresentationHomeActivity activityInstance = activity;
        // Each invocation builds a new view model, reading both repositories from the activity at
        // that moment.
        return new ActiveSpeakerVideoViewModel(activityInstance.getSessionRepository(), activityInstance.getVideoRepository());
    }

}
