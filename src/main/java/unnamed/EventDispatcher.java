/*
 * One listener type whose behaviour depends on its target, acting as a PDF tap listener, a
 * LiveData observer and a message-change handler. The constructor stores the target and a kind
 * number. Only onMessageChanged switches on the kind. The other methods cast the target to the
 * type they expect and ignore the kind, so a mismatched target fails with ClassCastException on
 * first use.
 */
package unnamed;
import kotlin.Unit;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.pex.Data;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;
import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;
import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;

public final class EventDispatcher implements PdfView.OnTapListener, Observer {
    public final int kind;
    public final Object target;

    public final void onMessageChanged(PEXMessageChangeResponse pexMessageChangeResponse) {
        // kind 5 handles polls, kind 6 handles questions (the running-talk kind that nothing
        // constructs is in EventDispatcherCopies).
        switch (this.kind) {
            // Passes the poll runtime detail from the response's data to the poll activity.
            case 5: {
                PollDialogActivity activity = (PollDialogActivity) this.target;
                activity.handlePollRuntimeDetail(pexMessageChangeResponse.data.pollRuntimeDetail);
                return;
            }
            // Ignores the response payload and posts a DispatchRunnable2, built from the activity
            // and 16, onto the activity's UI thread. Any kind other than 5 or 6 falls through and
            // does nothing.
            case 6: {
                Activity activity = (NewQuestionsListActivity) this.target;
                activity.runOnUiThread(new DispatchRunnable2(activity, 16));
                return;
            }
        }
    }

    /**
     * AndroidPdfView's single tap (kind 6): the view's singleTapListener hears of it, and the tap
     * counts as handled.
     */
    @Override
    public final boolean onTap(MotionEvent e) {
        // The kind is not checked here, so the target must be an AndroidPdfView.
        AndroidPdfView pdfView = (AndroidPdfView) this.target;
        Function0<Unit> singleTapListener = pdfView.singleTapListener;
        if (singleTapListener != null) {
            singleTapListener.invoke();
        }
        // Returns true even when no listener is set, so a tap is consumed either way.
        return true;
    }

    /**
     * The on-demand listing's observer of a picked material (the id that MaterialListFragment's
     * rows hand to the listing's view model): opens the material viewer on it.
     */
    @Override
    public final void onChanged(Object obj) {
        OnDemandListingActivity activity = (OnDemandListingActivity) this.target;
        // The observed value must be a String material id, or this cast throws.
        String materialId = (String) obj;
        SessionHelper sessionHelper = activity.getSessionHelper();
        String sessionId = activity.getSessionId();
        String talkId = activity.getTalkId();
        // Logs only while the debug flag is on, and swallows any logging exception so that
        // navigation still happens.
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.info(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(sessionHelper),
                        "gotoMaterialViewerScreen() called with: sessionId = [" + sessionId + "], talkId = [" + talkId
                        + "], materialId = [" + materialId + "]");
            } catch (Exception e) {
                // logging failures are ignored
            }
        }
        // Runs whether or not the flag is set.
        DebugFlags.flush();
        // The intent is started from the session helper's activity, not from the observer's
        // target.
        Intent intent = new Intent(sessionHelper.activity, MaterialViewerActivity.class);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("talk_id", talkId);
        intent.putExtra("material_id", materialId);
        sessionHelper.activity.startActivity(intent);
    }

    public EventDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
