/*
 * Data-binding holder that exposes the views of a layout built around a progress button, two
 * dividers and five text views, all set at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.custom.progress.ProgressButton;

public abstract class ProgressButtonLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final ConstraintLayout rootLayout;

    public final ProgressButton actionButton;

    public final View bottomDivider;

    public final TextView detailText;

    public final TextView sizeText;

    public final TextView subtitleText;

    public final View topDivider;

    public final TextView titleText;

    public final TextView valueText;


    /**
     * Arguments arrive in a different order from the field declarations: root, top divider, title,
     * bottom divider, button, subtitle, detail, size, value. Swapping two views of the same type
     * would not be caught by the compiler.
     */
    public ProgressButtonLayoutBinding(Object obj, View view, ConstraintLayout rootl, View topDiv, TextView titletext, View bottomDiv,
                                       ProgressButton progButton, TextView subtext, TextView detailtext, TextView sizetext, TextView valueTextt) {
        // The final 0 tells ViewDataBinding this binding tracks no observable local fields.
        super(obj, view, 0);

        rootLayout = rootl;
        topDivider = topDiv;
        titleText = titletext;
        bottomDivider = bottomDiv;
        actionButton = progButton;
        subtitleText = subtext;
        detailText = detailtext;
        sizeText = sizetext;
        valueText = valueTextt;
    }

}
