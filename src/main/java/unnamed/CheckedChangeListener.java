/*
 * Listener whose kind picks its behaviour. Only kind 0 is handled: while the box is checked it
 * enables the button and uses the normal text colour, and otherwise it disables the button and
 * uses the light colour. Any other kind does nothing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.zoho.showtime.viewer.R;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final Object first;

    public final Object second;

    public CheckedChangeListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (type) {
            case 0:
                Button button = (Button) firstValue;
                View view = (View) secondValue;
                PrivacyPolicyBottomSheet.Companion policyCompanion = PrivacyPolicyBottomSheet.INSTANCE;
                // Throws if the captured view is null, before any colour lookup.
                Intrinsics.checkNotNullParameter(view, "$view");
                // Reads the state from the button itself rather than from the isChecked argument.
                if (compoundButton.isChecked()) {
                    button.setEnabled(true);
                    // Colours are resolved through the captured view's context.
                    button.setTextColor(ContextCompat.getColor(view.getContext(), R.color.sso_text_color));
                    return;
                } else {
                    button.setEnabled(false);
                    button.setTextColor(ContextCompat.getColor(view.getContext(), R.color.manage_text_light));
                    return;
                }
        }
    }
}
