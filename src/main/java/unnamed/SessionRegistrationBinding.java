/*
 * Wraps the inflated registration-form layout in a binding whose views are all found by id on the
 * root view. The constructor passes most lookups to TestHostBinding in a fixed argument order and
 * keeps three further views in its own fields. The data-binding hooks do nothing: no variables are
 * accepted and nothing is ever pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * The views of the registration form (activity_session_registration): TestHostBinding's views, and
 * the ticket field, the coupon's apply button and the amount, looked up by id.
 */
public final class SessionRegistrationBinding extends TestHostBinding {
    public final TextInputLayout textInputLayout;
    public final AppCompatButton applyButton;
    public final VmTextView amountView;

    public SessionRegistrationBinding(View root) {
        // Arguments match TestHostBinding's parameters by position, so reordering them breaks the
        // mapping; each null fills a slot this layout has no view for.
        super(null, root, root.findViewById(R.id.header_text), root.findViewById(R.id.coupon_input_layout),
                root.findViewById(R.id.company_logo), root.findViewById(R.id.coupon_input), root.findViewById(R.id.registration_layout),
                root.findViewById(R.id.session_date_text), root.findViewById(R.id.ticket_container), root.findViewById(R.id.session_timezone_text),
                root.findViewById(R.id.dummy_focus_view), root.findViewById(R.id.register_btn), root.findViewById(R.id.registration_scroll_view),
                null, null, null, root.findViewById(R.id.coupon_container), null, null,
                root.findViewById(R.id.registration_header), root.findViewById(R.id.toolbar), root.findViewById(R.id.toolbar_sub_title),
                root.findViewById(R.id.refund_policy_text), null);
        // Also looked up by id; a view absent from the layout leaves its field null.
        this.textInputLayout = root.findViewById(R.id.ticket_input_layout);
        this.applyButton = root.findViewById(R.id.coupon_apply_button);
        this.amountView = root.findViewById(R.id.ticket_amount_text);
    }

    public static SessionRegistrationBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must attach the returned root itself.
        return new SessionRegistrationBinding(inflater.inflate(R.layout.activity_session_registration, null, false));
    }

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
        // False for every id: this binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever triggers a rebind.
        return false;
    }
}
