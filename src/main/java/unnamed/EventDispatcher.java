package unnamed;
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
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;

/**
 * kind picks the behaviour, and target is cast to whatever type that kind expects. A mismatched
 * pair fails with ClassCastException only when the callback fires.
 */
public final class EventDispatcher implements PdfView.OnTapListener {
    public final int kind;
    public final Object target;

    public final void onMessageChanged(PEXMessageChangeResponse pexMessageChangeResponse) {
        // kind 6 handles questions (the poll and running-talk kinds that nothing constructs are in
        // EventDispatcherCopies).
        switch (this.kind) {
            case 6: {
                Activity activity = (NewQuestionsListActivity) this.target;
                // runOnUiThread runs the work immediately if already on the UI thread, otherwise
                // it posts it.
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
        AndroidPdfView pdfView = (AndroidPdfView) this.target;
        Function0<UnitValue> singleTapListener = pdfView.singleTapListener;
        if (singleTapListener != null) {
            singleTapListener.invoke();
        }
        return true;
    }

    public EventDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
