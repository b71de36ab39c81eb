/*
 * Binds the password prompt layout by looking up each view by id in the constructor, with no
 * binding component and no observed fields. inflate hands the caller's parent and attach flag to
 * LayoutInflater, then wraps the root it returns. With no variables, the binding callbacks are
 * empty and report nothing pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;

/**
 * The views of the password prompt (fragment_password), looked up by id. The root keeps this
 * binding as its tag, so DataBindingUtil.getBinding(root) finds it again.
 */
public final class FragmentPasswordBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView companyLogo;
    public final TextView subtitleView;
    public final TextView errorView;
    public final TextInputLayout inputLayout;
    public final EditText password;
    public final TextView error;
    public final AppCompatButton viewSession;

    public FragmentPasswordBinding(@NonNull View root) {
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.companyLogo = root.findViewById(R.id.company_logo);
        this.subtitleView = root.findViewById(R.id.password_org_name);
        // The field names differ from the ids: subtitleView holds the organization name view,
        // errorView holds the session name view, and error holds the password error text.
        this.errorView = root.findViewById(R.id.password_session_name);
        this.inputLayout = root.findViewById(R.id.password_input_layout);
        // password is the EditText inside inputLayout. Read the typed text from this field and
        // show error hints through the layout.
        this.password = root.findViewById(R.id.password_input);
        this.error = root.findViewById(R.id.password_error);
        this.viewSession = root.findViewById(R.id.view_session);
        setRootTag(root);
    }

    public static FragmentPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a null parent, LayoutInflater drops the layout params declared on the layout's root
        // element.
        return new FragmentPasswordBinding(inflater.inflate(R.layout.fragment_password, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has no work to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells callers that this binding sets no variable of any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
