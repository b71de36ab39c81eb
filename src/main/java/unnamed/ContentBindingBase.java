package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.view.custom.CustomTextInputEditText;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * The binding of the guest details screen (activity_guest_registration): the session's date,
 * month, full date and time zone, the first name, last name and email fields with their layouts,
 * save and continue, continue as guest, and the toolbar. Its view model is a DocumentViewModel
 * (nameState, urlState and typeState hold the first name, last name and email).
 */
public abstract class ContentBindingBase extends ViewDataBinding {
    public final Button submitButton;
    public final VmTextView date;
    public final CustomTextInputEditText emailEditText;
    public final TextInputLayout nameLayout;
    public final CustomTextInputEditText nameEditText;
    public final TextInputLayout urlLayout;
    public final VmTextView fullDate;
    public final CustomTextInputEditText urlEditText;
    public final VmTextView month;
    public final Button continueButton;
    public final ScrollView scrollView;
    public final VmTextView timeZone;
    public final Toolbar toolbar;
    public DocumentViewModel viewModel;

    protected ContentBindingBase(Object bindingComponent, View root, Button submitButton, VmTextView date,
                                 CustomTextInputEditText emailEditText, TextInputLayout nameLayout,
                                 CustomTextInputEditText nameEditText, TextInputLayout urlLayout, VmTextView fullDate,
                                 CustomTextInputEditText urlEditText, VmTextView month, Button continueButton,
                                 ScrollView scrollView, VmTextView timeZone, Toolbar toolbar) {
        super(bindingComponent, root, 5);
        this.submitButton = submitButton;
        this.date = date;
        this.emailEditText = emailEditText;
        this.nameLayout = nameLayout;
        this.nameEditText = nameEditText;
        this.urlLayout = urlLayout;
        this.fullDate = fullDate;
        this.urlEditText = urlEditText;
        this.month = month;
        this.continueButton = continueButton;
        this.scrollView = scrollView;
        this.timeZone = timeZone;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(DocumentViewModel viewModel);
}
