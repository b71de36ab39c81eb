/*
 * An abstract data binding that holds the fill-in-the-blanks question view found in its layout. It
 * observes no fields, which is the 0 passed to the base class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.ondemand.test.questionfragments.FillInBlankView;

/** The views of a fill-in-the-blanks question (fragment_test_fill_in_blank): its question view. */
public abstract class FillInBlankBinding extends ViewDataBinding {
    public final FillInBlankView fillInBlankView;

    /**
     * A subclass passes in the question view it found in the inflated root.
     */
    protected FillInBlankBinding(DataBindingComponent bindingComponent, View root, FillInBlankView fillInBlankView) {
        super(bindingComponent, root, 0);
        this.fillInBlankView = fillInBlankView;
    }
}
