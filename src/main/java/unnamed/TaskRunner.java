/*
 * Runnable that carries two untyped arguments and a kind code, and when run dispatches on that
 * code to one of three UI actions: passing Data to a SessionBaseActivity, repositioning a join
 * screen's views, or showing a toast. Any kind other than 5, 6 or 8 does nothing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.model.pex.Data;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int kind = this.kind;
        // Each case casts first and second to the types it expects, so a kind paired with the
        // wrong arguments throws ClassCastException.
        switch (kind) {
            case 5:
                SessionBaseActivity sessionBaseActivity2 = (SessionBaseActivity) this.first;
                Data data = (Data) this.second;
                sessionBaseActivity2.onDataReceived2(data);
                return;
            case 6:
                JoinScreenActivity joinScreenActivity = (JoinScreenActivity) this.first;
                JoinScreenBinding binding = (JoinScreenBinding) this.second;
                JoinScreenActivity.UrlValidator urlValidator = JoinScreenActivity.Companion;
                Intrinsics.checkNotNullParameter(joinScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_calculateAndRepositionViews");
                // Margins are updated first, and the follow-up is posted to the container so it
                // runs on a later turn of the main loop rather than inside this one.
                joinScreenActivity.updateScrollViewMargin();
                binding.container.post(new DispatchRunnable2(joinScreenActivity, 17));
                return;
            case 8:
                SessionBaseActivity sessionBaseActivity3 = (SessionBaseActivity) this.first;
                String toastText = (String) this.second;
                ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
                ToastUtils.show(sessionBaseActivity3, toastText);
                return;
        }
    }

    public TaskRunner(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
