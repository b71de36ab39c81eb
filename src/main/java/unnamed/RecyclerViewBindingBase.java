/*
 * Holds the sheet's list view, which a subclass looks up and hands in. The zero passed to the
 * super constructor means the binding watches no observable fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The test's question list sheet's binding (test_question_list_bottom_sheet): its list. */
public abstract class RecyclerViewBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerViewBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
