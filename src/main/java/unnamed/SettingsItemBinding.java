/*
 * Base binding for a settings row layout. Its constructor sets, once, fields for the title,
 * subtitle, value and footer text views, two switches and two buttons.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SettingsItemBinding
    extends ViewDataBinding {

    public SettingsItemBinding(Object dataBindingComponent, View root, TextView titleView,
        SwitchCompat primarySwitch, TextView subtitleView, MaterialButton primaryButton,
        MaterialButton secondaryButton, TextView valueView, SwitchCompat secondarySwitch,
        TextView footerView) {
        // 0 is the local field count passed to ViewDataBinding, so this base binding tracks no
        // observable fields.
        super(dataBindingComponent, root, 0);
        this.titleView = titleView;
        this.primarySwitch = primarySwitch;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.valueView = valueView;
        this.secondarySwitch = secondarySwitch;
        this.footerView = footerView;
    }

    public static final int DEFAULT_VALUE = 0;

    public final TextView titleView;
    public final SwitchCompat primarySwitch;
    public final TextView subtitleView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView valueView;
    public final SwitchCompat secondarySwitch;
    public final TextView footerView;
}
