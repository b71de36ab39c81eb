/*
 * Switches the fragment's view between a progress layout, a network-call layout with a retry row,
 * and the content layout. Each method looks up its views by id on every call and does nothing when
 * getView returns null, as it does before the view is created or after it is destroyed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zoho.showtime.viewer.R;

public class ProgressLayoutFragment extends Fragment {
    /**
     * Hides the progress layout, the network-call layout and the retry row, and makes the content
     * visible.
     */
    public final void showContentLayout() {
        View V = getView();
        if (V != null) {
            if (V != null) {
                V.findViewById(R.id.custom_progress_layout_id).setVisibility(View.GONE);
                V.findViewById(R.id.network_call_layout).setVisibility(View.GONE);
            }
            if (V != null) {
                V.findViewById(R.id.network_call_layout_failure_retry_ll).setVisibility(View.GONE);
            }
            if (V != null) {
                V.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
            }
            V.findViewById(R.id.network_call_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress and network-call layouts with the given message; progress_message must be
     * a TextView or the cast throws, and the content layout's visibility is left as it is.
     */
    public final void showProgress(String message) {
        View V = getView();
        if (V != null) {
            V.findViewById(R.id.custom_progress_layout_id).setVisibility(View.VISIBLE);
            TextView textView = (TextView) V.findViewById(R.id.progress_message);
            textView.setText(message);
            V.findViewById(R.id.network_call_layout).setVisibility(View.VISIBLE);
        }
    }

    /** The progress is done with: the content shows again. */
    public final void hideProgress() {
        showContentLayout();
    }

    /** Tapping the retry row of a failed call retries it through the listener. */
    public final void setNetworkCallListener(NewQuestionsListener listener) {
        // Only the click handler is installed; the retry row's visibility is not changed, so it
        // must be shown elsewhere to be tapped.
        View V = getView();
        if (V != null) {
            V.findViewById(R.id.network_call_layout_failure_retry_ll).setOnClickListener(view -> listener.onRetry());
        }
    }
}
