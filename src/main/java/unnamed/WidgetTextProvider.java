/*
 * Zero-argument callback that looks up a TextView inside the widget's view, choosing it by kind: 0
 * gives share_logs_title and any other kind gives share_stats_desc.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.zoho.apptics.ui.AppticsWidget;
import com.zoho.showtime.viewer.R;

public final class WidgetTextProvider extends Lambda implements CompletionCallback {
    public final int kind;
    public final AppticsWidget widget;

    public WidgetTextProvider(AppticsWidget appticsWidget, int i) {
        super(0);
        this.kind = i;
        this.widget = appticsWidget;
    }

    @Override
    public final Object onComplete() {
        switch (this.kind) {
            case 0:
                // Both branches run the same lookup; findTextView itself switches on kind.
                return findTextView();
            default:
                return findTextView();
        }
    }

    public final TextView findTextView() {
        switch (this.kind) {
            case 0:
                // The view is looked up anew on each call and never cached; the result is null if
                // the id is absent.
                return (TextView) AppticsWidget.accessGetWidgetView(this.widget).findViewById(R.id.share_logs_title);
            default:
                return (TextView) AppticsWidget.accessGetWidgetView(this.widget).findViewById(R.id.share_stats_desc);
        }
    }
}
