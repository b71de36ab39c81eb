/*
 * Looks each view up once by findViewById in the constructor and keeps it in a public final field,
 * grouping the included toolbar and the countdown into their own holder classes. Two fields are
 * aliases rather than separate views: swipeRefresh is swipeRefreshLayout and runningTalkTitle is
 * sessionStatusText, so a change through either name shows on the same view. Nothing is bound from
 * expressions: the data binding overrides do nothing and setViewModel only stores the model, so
 * callers must write to the views themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.sessionDetail.RichTextView;
import com.zoho.showtime.viewer.view.custom.VmRecyclerView;

/**
 * The views of the session details screen (activity_session_details), looked up by id: the
 * toolbar, the session's name and start, the countdown, the host, the description, the trainers,
 * the registration messages and the register button. The root keeps this binding as its tag.
 */
public final class ActivitySessionDetailsBinding extends ViewDataBinding {
    /**
     * The inflated root, the same view passed to the base class as the binding's root.
     */
    public final View rootLayout;
    public final ToolbarLayout toolbarLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /** The same pull-to-refresh view, under the name the details refetch uses. */
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView detailsScrollView;
    public final ComposeView userInfoView;
    public final LinearLayout pinnedView;
    public final TextView sessionNameText;
    public final TextView sessionDateText;
    public final TextView sessionStatusText;
    /** The status line under the session's name, which also shows the join's progress. */
    public final TextView runningTalkTitle;
    public final CountdownLayout countdownLayout;
    public final ImageView companyLogo;
    public final TextView companyName;
    public final TextView descriptionLabel;
    public final RichTextView description;
    public final VmRecyclerView trainersRecyclerView;
    public final TextView registrationMessageText;
    public final TextView registrationAlertMessageText;
    public final TextView paymentAlertMessageText;
    public final AppCompatButton registerBtn;
    /**
     * Written only by setViewModel and read by no view here; it is null until set.
     */
    public SessionDetailsModel viewModel;

    /** The included toolbar (inflate_custom_toolbar). */
    public static final class ToolbarLayout {
        /**
         * Found from the screen's root by the include's toolbar id, since findViewById searches
         * the whole tree.
         */
        public final Toolbar toolbar;

        ToolbarLayout(View root) {
            this.toolbar = root.findViewById(R.id.inflate_toolbar_tb);
        }
    }

    /** The countdown to the session's start: a number and a unit label for days to seconds. */
    public static final class CountdownLayout {
        /**
         * Looked up from the whole screen's root, like every other view here.
         */
        public final LinearLayout countdownContainer;
        public final TextView daysText;
        public final TextView daysLabel;
        public final TextView hoursText;
        public final TextView hoursLabel;
        public final TextView minutesText;
        public final TextView minutesLabel;
        public final TextView secondsText;
        public final TextView secondsLabel;

        CountdownLayout(View root) {
            this.countdownContainer = root.findViewById(R.id.countdown_container);
            // The included layout's binding tag is cleared, as its binding does: the container's
            // tag holds the running countdown.
            this.countdownContainer.setTag(null);
            // Each unit has a number view and a label view, e.g. daysText holds the count and
            // daysLabel holds its unit word.
            this.daysText = root.findViewById(R.id.dayNumberTextView);
            this.daysLabel = root.findViewById(R.id.dayTextView);
            this.hoursText = root.findViewById(R.id.hourNumberTextView);
            this.hoursLabel = root.findViewById(R.id.hourTextView);
            this.minutesText = root.findViewById(R.id.minuteNumberTextView);
            this.minutesLabel = root.findViewById(R.id.minuteTextView);
            this.secondsText = root.findViewById(R.id.secondNumberTextView);
            this.secondsLabel = root.findViewById(R.id.secondTextView);
        }
    }

    public ActivitySessionDetailsBinding(@NonNull View root) {
        // A null component and zero local fields: no observable is ever registered, so only a
        // direct call would schedule a rebind.
        super(null, root, 0);
        this.rootLayout = root;
        this.toolbarLayout = new ToolbarLayout(root);
        // findViewById returns null if the id is missing from the layout, and the field then stays
        // null.
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_to_refresh);
        // Same instance, so refresh state set through either name is shared.
        this.swipeRefresh = this.swipeRefreshLayout;
        this.detailsScrollView = root.findViewById(R.id.details_scroll_view);
        this.userInfoView = root.findViewById(R.id.user_info_view);
        this.pinnedView = root.findViewById(R.id.pinned_view);
        this.sessionNameText = root.findViewById(R.id.session_name_text);
        this.sessionDateText = root.findViewById(R.id.session_date_text);
        this.sessionStatusText = root.findViewById(R.id.session_status_text);
        // Setting runningTalkTitle's text replaces the session status, since both names refer to
        // one view.
        this.runningTalkTitle = this.sessionStatusText;
        // Its constructor also clears the countdown container's tag, so the container id must be
        // in this layout.
        this.countdownLayout = new CountdownLayout(root);
        this.companyLogo = root.findViewById(R.id.company_logo);
        this.companyName = root.findViewById(R.id.company_name);
        this.descriptionLabel = root.findViewById(R.id.description_label);
        this.description = root.findViewById(R.id.description);
        this.trainersRecyclerView = root.findViewById(R.id.trainers_recycler_view);
        this.registrationMessageText = root.findViewById(R.id.registration_status_text);
        this.registrationAlertMessageText = root.findViewById(R.id.registration_alert_message_text);
        this.paymentAlertMessageText = root.findViewById(R.id.payment_alert_message_text);
        this.registerBtn = root.findViewById(R.id.register_btn);
        // Stores this binding as the root's tag, so the data binding library can find it from the
        // view.
        setRootTag(root);
    }

    public static ActivitySessionDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds rootLayout to the screen.
        return new ActivitySessionDetailsBinding(inflater.inflate(R.layout.activity_session_details, null, false));
    }

    /**
     * Only stores the model; no rebind is requested because no view reads it.
     */
    public void setViewModel(SessionDetailsModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Empty: there are no expressions, and hasPendingBindings likewise reports that nothing is
     * ever pending.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Declines every variable id; the model can only be set through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
