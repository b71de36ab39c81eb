/*
 * Holds the views of the countdown layout for data binding: a number view and a unit label for
 * each of days, hours, minutes and seconds, plus the layout they sit in. The constructor hands the
 * root to ViewDataBinding with no observable fields and stores each view exactly as it is given.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

/** The views of the countdown to a session's start (timer_separate): a number and its unit for days, hours, minutes and seconds. */
public abstract class TimerSeparateBinding extends ViewDataBinding {
    public final VmTextView dayNumberTextView;
    public final VmTextView dayTextView;
    public final VmTextView hourNumberTextView;
    public final VmTextView hourTextView;
    public final VmTextView minuteNumberTextView;
    public final VmTextView minuteTextView;
    public final VmTextView secondNumberTextView;
    public final VmTextView secondTextView;
    public final LinearLayout rootLayout;

    protected TimerSeparateBinding(DataBindingComponent bindingComponent, View root, VmTextView dayNumberTextView,
                                   VmTextView dayTextView, VmTextView hourNumberTextView, VmTextView hourTextView,
                                   VmTextView minuteNumberTextView, VmTextView minuteTextView,
                                   VmTextView secondNumberTextView, VmTextView secondTextView, LinearLayout rootLayout) {
        // The 0 is the count of local observable fields, so this binding watches no bound variable
        // for changes.
        super(bindingComponent, root, 0);
        // These fields are final and set only here, so a binding keeps the views of the one root
        // it was made for.
        this.dayNumberTextView = dayNumberTextView;
        this.dayTextView = dayTextView;
        this.hourNumberTextView = hourNumberTextView;
        this.hourTextView = hourTextView;
        this.minuteNumberTextView = minuteNumberTextView;
        this.minuteTextView = minuteTextView;
        this.secondNumberTextView = secondNumberTextView;
        this.secondTextView = secondTextView;
        this.rootLayout = rootLayout;
    }
}
