/*
 * Finds one of two views inside an AppticsWidget's layout: index 0 returns the crash description
 * TextView and any other index returns the stats Switch.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.widget.Switch;
import android.widget.TextView;

import com.zoho.apptics.ui.AppticsWidget;

public final class WidgetViewLookup2 extends Lambda implements CompletionCallback {
    public final int index;
    public final AppticsWidget widget;

    @Override
    public final Object onComplete() {
        switch (this.index) {
            case 0:
                // The lookup runs again on each onComplete call, and findViewById returns null if
                // the id is not in the widget's view.
                return (TextView) AppticsWidget.accessGetWidgetView(this.widget).findViewById(com.zoho.showtime.viewer.R.id.share_crash_desc);
            default:
                return (Switch) AppticsWidget.accessGetWidgetView(this.widget).findViewById(com.zoho.showtime.viewer.R.id.share_stats_switch);
        }
    }

    public WidgetViewLookup2(AppticsWidget widget, int index) {
        super(0);
        this.index = index;
        this.widget = widget;
    }
}
