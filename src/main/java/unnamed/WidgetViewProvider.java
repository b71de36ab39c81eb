/*
 * Looks up views inside an AppticsWidget's widget view, chosen by kind: 0 gives the share-logs
 * description TextView, 1 the crash group, and any other value the user stats group. Every call
 * runs findViewById again; nothing is cached here.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zoho.apptics.ui.AppticsWidget;

public final class WidgetViewProvider extends Lambda implements Function0 {
    public final int kind;
    public final AppticsWidget widget;

    public WidgetViewProvider(AppticsWidget widget, int i) {
        super(0);
        this.kind = i;
        this.widget = widget;
    }

    public final Group getGroupView() {
        // Every kind except 1 resolves to the user stats group, 0 included.
        switch (this.kind) {
            case 1:
                return (Group) AppticsWidget.accessGetWidgetView(this.widget).findViewById(com.zoho.showtime.viewer.R.id.crash_group);
            default:
                return (Group) AppticsWidget.accessGetWidgetView(this.widget).findViewById(com.zoho.showtime.viewer.R.id.user_stats_group);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (TextView) AppticsWidget.accessGetWidgetView(this.widget).findViewById(com.zoho.showtime.viewer.R.id.share_logs_desc);
            case 1:
                return getGroupView();
            // Kinds other than 0 and 1 go through getGroupView, which returns the user stats group
            // for them.
            default:
                return getGroupView();
        }
    }
}
