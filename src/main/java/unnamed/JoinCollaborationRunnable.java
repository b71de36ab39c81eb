/*
 * Runs one of two home-screen actions, chosen by the mode given at construction. Mode 0 starts
 * joining the collaboration unless the viewer is held in the waiting room. Any other mode resets
 * the retry counter and retries the connection. For a join it logs the attempt when debug logging
 * is on, shows a syncing status, and launches the join coroutine on the activity's lifecycle
 * scope, so the coroutine is cancelled with that lifecycle.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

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
                // While the status is StayInWaitingRoom nothing happens, so no join starts from
                // the waiting room.
                if (homeActivity.getViewModel().waitingRoomStatus().getValue() != JoinRequestStatus.StayInWaitingRoom) {
                    if (DebugFlags.loggingEnabled) {
                        // Any exception from logging is swallowed, including an uninitialized
                        // analytics instance, so logging cannot stop the join.
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            if (analytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            // The tag joins the class simple name and the identity hash, so
                            // entries from separate activity instances can be told apart.
                            analytics.logInfo(homeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(homeActivity), "Trying joinCollaboration :: delayMillis = 0");
                        } catch (Exception ignored) {
                        }
                    }
                    homeActivity.showPexStatus(R.string.syncing_in_progress);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, JoinCollabCoroutineKt.JoinCollaborationCoroutine(homeActivity, null));
                }
                return;
            default:
                PresentationHomeActivity homeActivity2 = this.activity;
                PresentationHomeActivity.Companion companion2 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
                // The counter is zeroed before the retry, so it begins from a count of zero.
                homeActivity2.retryCount = 0;
                homeActivity2.retryPexConnection();
                return;
        }
    }
}
