package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

/** The views of a talk's row in the talk picker (talk_select_item): its radio button, time and divider. */
public abstract class SessionTimeItemBindingBase extends ViewDataBinding {
    public final View divider;
    public final RadioButton radioButton;
    public final VmTextView sessionTime;

    protected SessionTimeItemBindingBase(DataBindingComponent bindingComponent, View root, View divider,
                                         RadioButton radioButton, VmTextView sessionTime) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.radioButton = radioButton;
        this.sessionTime = sessionTime;
    }
}
