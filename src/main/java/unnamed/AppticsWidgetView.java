/*
 * Supplies, on request, one of three views for an AppticsWidget, chosen by a kind code fixed at
 * construction. Kind 0 gives the share-logs switch and kind 1 the logs group; any other kind
 * inflates the widget layout. The first two search the view returned by accessGetWidgetView, while
 * the third builds a fresh layout from a wrapped context.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.Group;

import com.zoho.apptics.ui.AppticsWidget;

public final class AppticsWidgetView extends Lambda implements CompletionCallback {
    public final int $kind;
    public final AppticsWidget widget;

    public AppticsWidgetView(AppticsWidget appticsWidget, int i) {
        super(0);
        this.$kind = i;
        this.widget = appticsWidget;
    }

    @Override // unnamed.CompletionCallback
    public final Object onComplete() {
        // Kind 0 and kind 1 each return a single child found by id. Any other value, for example
        // 2, falls through to inflation.
        switch ($kind) {
            case 0:
                return (Switch) AppticsWidget.accessGetWidgetView(this.widget).findViewById(com.zoho.showtime.viewer.R.id.share_logs_switch);
            case 1:
                return (Group) AppticsWidget.accessGetWidgetView(this.widget).findViewById(com.zoho.showtime.viewer.R.id.logs_group);
            default:
                AppContextWrapper.Factory factory = AppContextWrapper.factory;
                Context context = this.widget.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Because the widget is passed as the root, View.inflate attaches the new layout
                // to the widget and returns the widget rather than the inflated child.
                return View.inflate(factory.create(context), com.zoho.showtime.viewer.R.layout.apptics_widget, this.widget);
        }
    }
}
