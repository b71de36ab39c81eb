/*
 * Abstract data-binding base that exposes the views of one layout as public final fields, so
 * screens reach widgets through the binding instead of looking them up. A subclass supplies every
 * view through the constructor, which stores each argument in the field of the same name. Toolbar,
 * scroll view, root layout, input field with its layout, avatar image, action button, containers
 * and numbered text views are all fixed once built.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public abstract class TestHostBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ShapeableImageView avatarImage;
    public final LinearLayout container1;
    public final LinearLayout container2;
    public final LinearLayout container3;
    public final VmTextView headerText;
    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final VmTextView textView10;
    public final VmTextView textView11;
    public final VmTextView textView12;
    public final VmTextView textView13;
    public final VmTextView textView14;
    public final VmTextView textView3;
    public final VmTextView textView4;
    public final VmTextView textView5;
    public final VmTextView textView7;
    public final VmTextView textView8;
    public final VmTextView textView9;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this parameter list, not the field list, when passing views.
     */
    public TestHostBinding(Object _bindingComponent, View _root, VmTextView headerText, TextInputLayout inputLayout, ShapeableImageView avatarImage, TextInputEditText inputEdit, LinearLayout container1, VmTextView textView3, LinearLayout container2, VmTextView textView4, VmTextView textView5, AppCompatButton actionButton, ScrollView scrollView, VmTextView textView7, VmTextView textView8, VmTextView textView9, LinearLayout container3, VmTextView textView10, VmTextView textView11, ConstraintLayout rootLayout, Toolbar toolbar, VmTextView textView12, VmTextView textView13, VmTextView textView14) {
        // The zero passed on is the number of observable local fields the base binding tracks.
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
        this.inputLayout = inputLayout;
        this.avatarImage = avatarImage;
        this.inputEdit = inputEdit;
        this.container1 = container1;
        this.textView3 = textView3;
        this.container2 = container2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.container3 = container3;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }
}
