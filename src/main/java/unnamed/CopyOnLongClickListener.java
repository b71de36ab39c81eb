/*
 * Handles long presses for the presentation home screen and copies the audience key text to the
 * clipboard, with the talk id as the clip label. Long presses on any other view return false, so
 * their default handling still runs.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

import java.util.Objects;

public final class CopyOnLongClickListener implements View.OnLongClickListener {
    public final PresentationHomeActivity activity;

    @Override
    public final boolean onLongClick(final View view) {
        final PresentationHomeActivity activity = this.activity;
        final PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the audience key view is consumed here.
        if (view.getId() == R.id.audience_key_value_text) {
            final ViewerSessionManager manager = ViewerSessionManager.INSTANCE;
            final String talkId = activity.talkId;
            final String string = ((TextView) view).getText().toString();
            Objects.requireNonNull(manager);
            ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(talkId, string));
            // The pending retry runnable is removed before the toast and posted again 1000 ms
            // later, so only one copy of it is queued after each copy action.
            activity.getPexStatusText().removeCallbacks(activity.pexRetryRunnable);
            ToastUtils.makeText(activity, R.string.copied, Toast.LENGTH_LONG).show();
            activity.getPexStatusText().postDelayed(activity.pexRetryRunnable, 1000L);
            return true;
        }
        return false;
    }

    public CopyOnLongClickListener(final PresentationHomeActivity activity) {
        this.activity = activity;
    }
}
