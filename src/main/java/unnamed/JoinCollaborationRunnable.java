package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * Mode 0 tries to join the collaboration. Every other mode resets the retry count and schedules a
 * reconnect.
 */
public final class JoinCollaborationRunnable implements Runnable {
    public final int mode;
    public final PresentationHomeActivity activity;

    public JoinCollaborationRunnable(PresentationHomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                PresentationHomeActivity homeActivity = this.activity;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Nothing happens while the status is StayInWaitingRoom, so a viewer held in the
                // waiting room does not start a join.
                if (homeActivity.getViewModel().getJoinRequestStatus().getValue() != JoinRequestStatus.StayInWaitingRoom) {
                    if (DebugFlags.loggingEnabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            if (analytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            analytics.logInfo(homeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(homeActivity), "Trying joinCollaboration :: delayMillis = 0");
                        } catch (Exception ignored) {
                        }
                    }
                    // The syncing status is shown before the join coroutine is launched in a scope
                    // obtained from the activity.
                    homeActivity.showPexStatus(R.string.syncing_in_progress);
                    CoroutineLauncher.launch(LifecycleScopes.scopeOf(homeActivity), null, 0, new PresentationHomeActivity.JoinCollaborationCoroutine(homeActivity, null), 3);
                }
                return;
            default:
                PresentationHomeActivity homeActivity2 = this.activity;
                PresentationHomeActivity.Companion companion2 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
                // The count is reset before scheduling, so the reconnect sequence starts again
                // from zero retries.
                homeActivity2.retryCount = 0;
                homeActivity2.scheduleReconnect();
                return;
        }
    }
}
