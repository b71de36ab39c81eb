package unnamed;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;

/**
 * Builds the publisher view model from the activity's session flags and its presentation view
 * model.
 */
public final class PublisherViewModelInitializer extends Lambda implements Function1 {
    public final RemotePresentationHomeActivity $activity;

    public PublisherViewModelInitializer(RemotePresentationHomeActivity remotePresentationHomeActivity) {
        super(1);
        this.$activity = remotePresentationHomeActivity;
    }

    @Override
    public final Object invoke(Object initializer) {
        Intrinsics.checkNotNullParameter((CreationExtras) initializer, "$this$initializer");
        RemotePublisherViewModel.RemotePublisherViewModelFactory remotePublisherViewModelFactory =
                this.$activity.remotePublisherViewModelFactory;
        if (remotePublisherViewModelFactory != null) {
            RemoteSessionData value = this.$activity.remoteSessionData.getValue();
            // Each flag is false when no session data exists; the second and third read sessionDataOf
            // separately from the first.
            boolean z = value != null ? value.getMicEnabled() : false;
            RemoteSessionData sessionData =
                    RemotePresentationHomeActivity.sessionDataOf(this.$activity);
            boolean z2 = sessionData != null ? sessionData.getCamEnabled() : false;
            RemoteSessionData sessionData2 =
                    RemotePresentationHomeActivity.sessionDataOf(this.$activity);
            return remotePublisherViewModelFactory.create(
                    z,
                    z2,
                    sessionData2 != null ? sessionData2.getScreenShareEnabled() : false,
                    this.$activity.presentationViewModel.getValue());
        }
        // A factory never set is reported by name through throwUninitializedPropertyAccessException,
        // which always throws; throw null only ends the path for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("remotePublisherViewModelFactory");
        throw null;
    }
}
