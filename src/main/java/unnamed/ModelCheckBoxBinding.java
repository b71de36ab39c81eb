package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class ModelCheckBoxBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final CheckBox checkBox;
    public ItemModel model;

    public ModelCheckBoxBinding(Object obj, View view, CheckBox checkBox2) {
        // The 1 is the number of observable fields this binding tracks. model is filled through
        // setModel.
        super(obj, view, 1);
        this.checkBox = checkBox2;
    }

    public abstract void setModel(ItemModel itemModel);
}
