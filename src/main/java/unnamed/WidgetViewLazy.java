/*
 * Lazy view lookup inside an AppticsWidget's view, chosen by viewKind: 0 finds the
 * share_email_desc TextView, 1 the share_crash_switch Switch, and any other value the
 * share_stats_title TextView. Each invoke repeats the findViewById lookup, which yields null for
 * an id that is not present.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.Switch;
import android.widget.TextView;

import com.zoho.apptics.ui.AppticsWidget;

public final class WidgetViewLazy extends Lambda implements Function0 {
    public final int viewKind;
    public final AppticsWidget $this_lazy;

    public WidgetViewLazy(AppticsWidget appticsWidget, int i) {
        super(0);
        this.viewKind = i;
        this.$this_lazy = appticsWidget;
    }

    @Override
    public final Object invoke() {
        switch (this.viewKind) {
            case 0:
                return findTextView();
            case 1:
                return (Switch) AppticsWidget.accessGetWidgetView(this.$this_lazy).findViewById(com.zoho.showtime.viewer.R.id.share_crash_switch);
            default:
                return findTextView();
        }
    }

    /**
     * invoke never calls this for kind 1, so its default branch serves every kind other than 0.
     */
    public final TextView findTextView() {
        switch (this.viewKind) {
            case 0:
                return (TextView) AppticsWidget.accessGetWidgetView(this.$this_lazy).findViewById(com.zoho.showtime.viewer.R.id.share_email_desc);
            default:
                return (TextView) AppticsWidget.accessGetWidgetView(this.$this_lazy).findViewById(com.zoho.showtime.viewer.R.id.share_stats_title);
        }
    }
}
