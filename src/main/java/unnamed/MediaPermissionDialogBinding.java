/*
 * Inflates media_permission_dialog and keeps its eight views as final fields: a title, a
 * description and a switch for the microphone and for the camera, plus two buttons. It has no
 * variables or observable fields, so every binding method does nothing and callers read and write
 * the views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/**
 * The views of the microphone and camera prompt (media_permission_dialog), looked up by id. The
 * root keeps this binding as its tag, so DataBindingUtil.getBinding(root) finds it again.
 */
public final class MediaPermissionDialogBinding extends ViewDataBinding {
    public final TextView micTitle;
    public final TextView micDescription;
    public final SwitchCompat micSwitch;
    public final TextView cameraTitle;
    public final TextView cameraDescription;
    public final SwitchCompat cameraSwitch;
    public final Button primaryButton;
    public final Button secondaryButton;

    /**
     * A missing id leaves its field null rather than failing, since findViewById returns null when
     * nothing matches.
     */
    public MediaPermissionDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.micTitle = root.findViewById(R.id.mic_title);
        this.micDescription = root.findViewById(R.id.mic_description);
        this.micSwitch = root.findViewById(R.id.mic_switch);
        this.cameraTitle = root.findViewById(R.id.camera_title);
        this.cameraDescription = root.findViewById(R.id.camera_description);
        this.cameraSwitch = root.findViewById(R.id.camera_switch);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
        setRootTag(root);
    }

    public static MediaPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding is built directly on the view that inflate returns, with no binding
        // component.
        return new MediaPermissionDialogBinding(null, inflater.inflate(R.layout.media_permission_dialog, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * With nothing to rebind, invalidation requests no pass and hasPendingBindings stays false.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are recognised, and false tells the caller the value was not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
