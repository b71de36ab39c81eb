/*
 * One lambda class serves several lookups, chosen by index: 0 and 1 return the email and crash
 * title TextViews from the owner's widget view, 2 returns the email share CheckBox, and any other
 * index returns a text listing the owner's mutexList. The owner is cast per index, so it must be
 * an AppticsWidget for 0 to 2 and a StreamList otherwise, or a ClassCastException follows.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.widget.CheckBox;
import android.widget.TextView;

import com.zoho.apptics.ui.AppticsWidget;
import com.zoho.showtime.viewer.R;

public final class WidgetViewLookup extends Lambda implements CompletionCallback {
    public final int index;
    public final Object owner;

    @Override
    public final Object onComplete() {
        switch (index) {
            case 0:
                return getTitleView();
            case 1:
                return getTitleView();
            case 2:
                return (CheckBox) AppticsWidget.accessGetWidgetView((AppticsWidget)owner).findViewById(R.id.share_email_switch);
            default:
                return "withLock:: mutexList=" + ((StreamList)owner).mutexList;
        }
    }

    /**
     * Index 0 gets the email title; any other index, including 1, gets the crash title.
     */
    public final TextView getTitleView() {
        switch (index) {
            case 0:
                return (TextView) AppticsWidget.accessGetWidgetView((AppticsWidget)owner).findViewById(R.id.share_email_title);
            default:
                return (TextView) AppticsWidget.accessGetWidgetView((AppticsWidget)owner).findViewById(R.id.share_crash_title);
        }
    }

    public WidgetViewLookup(Object owner, int i) {
        // Arity 0: onComplete takes no arguments.
        super(0);
        this.index = i;
        this.owner = owner;
    }
}
