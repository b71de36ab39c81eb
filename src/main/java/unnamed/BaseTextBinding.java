/*
 * Abstract data-binding base for a layout with two text views and a bindable FieldItem; the
 * constructor stores both views and tells the base there are zero observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public FieldItem item;
    public final TextView firstText;
    public final TextView secondText;

    public BaseTextBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
