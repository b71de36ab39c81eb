/*
 * Abstract data binding for one multi-choice test item. It holds the check box and a CheckBoxModel
 * variable, and its static inflate builds the concrete CheckBoxBinding over the inflated row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

public abstract class ModelCheckBoxBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final CheckBox checkBox;
    public CheckBoxModel model;

    public ModelCheckBoxBinding(Object obj, View view, CheckBox checkBox2) {
        // The 1 tells ViewDataBinding there is one observable local field to track.
        super(obj, view, 1);
        this.checkBox = checkBox2;
    }

    public abstract void setModel(CheckBoxModel itemModel);

    public static ModelCheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added to parent only when attachToParent is true, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.test_multi_choice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CheckBoxBinding(null, root);
    }
}
