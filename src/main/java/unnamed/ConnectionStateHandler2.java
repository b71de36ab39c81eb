/*
 * Maps each connection state reported to it onto the home activity's status view and text. It may
 * show a notice, restart the retry count and post a delayed runnable, or hand off to reconnect
 * scheduling, depending on the ordinal.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * Updates the activity's connection status for each PexConnectionState. A null state does nothing.
 */
public final class ConnectionStateHandler2 extends Lambda implements Func1 {

    public final PresentationHomeActivity activity;


    public ConnectionStateHandler2(PresentationHomeActivity activity) {
        super(1);

        this.activity = activity;
    }


    @Override
    public final Object invoke(Object arg) {
        PexConnectionState state = (PexConnectionState) arg;
        if (state != null) {
            // Cases follow the declaration order of PexConnectionState.
            switch (state.ordinal()) {
                case 0: {
                    // Ordinal 0 shows the temporary-disconnect text only while the network is
                    // available; otherwise nothing changes.
                    if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                        this.activity.showPexStatus(R.string.pex_disconnected_temporaily);
                        this.activity.getPexStatusView().setText(R.string.pex_disconnected_temporaily);
                    }

                    return Unit.INSTANCE;
                }
                case 1: {
                    // Ordinal 1 sets the activity's retryCount back to zero before showing the
                    // established text.
                    this.activity.retryCount = 0;
                    this.activity.showPexStatus(R.string.pex_connection_established);
                    // 2 is Configuration.ORIENTATION_LANDSCAPE and 0 is View.VISIBLE, so the
                    // status view is forced visible only in landscape.
                    if (this.activity.getResources().getConfiguration().orientation == 2) {
                        this.activity.getPexStatusView().setVisibility(0);
                    }
                    this.activity.getPexStatusView().setText(R.string.pex_connection_established);
                    // pexRetryRunnable is posted on the status text view and runs 2500 ms later.
                    this.activity.getPexStatusText().postDelayed(this.activity.pexRetryRunnable, 2500);

                    return Unit.INSTANCE;
                }
                case 2: {
                    // Ordinal 2 only asks the activity to schedule a reconnect; any other ordinal
                    // returns without changes.
                    this.activity.scheduleReconnect();

                    return Unit.INSTANCE;
                }
                default: {
                    return Unit.INSTANCE;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
