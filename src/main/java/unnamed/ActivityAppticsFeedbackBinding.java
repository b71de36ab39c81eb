/*
 * Declares the feedback form's views as public finals, set once by the subclass's constructor,
 * plus a view model slot that subclasses fill through setViewModel. inflate and bind are the two
 * ways to get an instance: inflate builds the layout from its resource under an optional parent,
 * and bind wraps a view that is already inflated. Both go through the data binding library with no
 * binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

/**
 * Binding of activity_apptics_feedback_activity (the feedback form), in the data binding
 * compiler's form; ActivityAppticsFeedbackBindingImpl binds it.
 */
public abstract class ActivityAppticsFeedbackBinding extends ViewDataBinding {
    public final Spinner accountSpinner;
    public final Button addAccountButton;
    public final LinearLayout attachmentsContainer;
    public final RecyclerView attachmentsList;
    public final TextView attachmentsTitle;
    public final EditText feedbackText;
    public final CheckBox includeFontsCheckBox;
    public final CheckBox includeLogsCheckBox;
    public final Toolbar toolbar;
    public final Button viewLogsButton;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns null until then.
     */
    protected AppticsFeedbackViewModel mViewModel;

    /**
     * localFieldCount is how many observables the subclass tracks; the views arrive already found
     * by the subclass, in this parameter order.
     */
    protected ActivityAppticsFeedbackBinding(Object component, View root, int localFieldCount, Spinner accountSpinner,
            Button addAccountButton, LinearLayout attachmentsContainer, RecyclerView attachmentsList, TextView attachmentsTitle,
            EditText feedbackText, CheckBox includeFontsCheckBox, CheckBox includeLogsCheckBox, Toolbar toolbar, Button viewLogsButton) {
        super(component, root, localFieldCount);
        this.accountSpinner = accountSpinner;
        this.addAccountButton = addAccountButton;
        this.attachmentsContainer = attachmentsContainer;
        this.attachmentsList = attachmentsList;
        this.attachmentsTitle = attachmentsTitle;
        this.feedbackText = feedbackText;
        this.includeFontsCheckBox = includeFontsCheckBox;
        this.includeLogsCheckBox = includeLogsCheckBox;
        this.toolbar = toolbar;
        this.viewLogsButton = viewLogsButton;
    }

    /**
     * ActivityAppticsFeedbackBindingImpl only stores the model here and requests no rebind.
     */
    public abstract void setViewModel(AppticsFeedbackViewModel viewModel);

    public AppticsFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root may be null; with attachToRoot true the inflated layout is added to root.
     */
    public static ActivityAppticsFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_apptics_feedback_activity, root, attachToRoot, null);
    }

    public static ActivityAppticsFeedbackBinding bind(View view) {
        // The view must be the root of an inflated activity_apptics_feedback_activity layout for
        // the cast to hold.
        return (ActivityAppticsFeedbackBinding) ViewDataBinding.bind(null, view, R.layout.activity_apptics_feedback_activity);
    }
}
