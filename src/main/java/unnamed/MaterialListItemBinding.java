/*
 * Fills a material_list_item row from a MaterialViewHolder. setVariable stores the holder and
 * marks the binding dirty. executeBindings then copies the holder's number, title, type label,
 * viewed mark and row-position lines into the views, and routes taps on the root to the holder's
 * onClick.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/**
 * A row of the on-demand material list (material_list_item), bound to a MaterialViewHolder: the
 * number, name and kind of the material, a viewed mark and the line that joins the rows.
 */
public class MaterialListItemBinding extends ViewDataBinding {
    public final TextView number;
    public final TextView title;
    public final TextView type;
    public final View viewedMark;
    public final View lineAbove;
    public final View lineBelow;
    private MaterialViewHolder item;
    /**
     * True until the first executeBindings runs, so a new binding reports pending work before its
     * first pass.
     */
    private boolean dirty = true;

    public MaterialListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        number = root.findViewById(R.id.material_number);
        title = root.findViewById(R.id.material_title);
        type = root.findViewById(R.id.material_type);
        viewedMark = root.findViewById(R.id.material_viewed);
        lineAbove = root.findViewById(R.id.material_line_above);
        lineBelow = root.findViewById(R.id.material_line_below);
        // Tagging the root with this binding lets it be found again from the view alone.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        MaterialViewHolder bound = item;
        // Without a holder, the pass only clears the dirty flag and leaves the views as they were.
        if (bound == null) {
            return;
        }
        number.setText(bound.getNumber());
        title.setText(bound.getTitle());
        type.setText(bound.getTypeLabel());
        // INVISIBLE rather than GONE keeps the view's space in the layout whether or not the mark
        // shows.
        viewedMark.setVisibility(bound.isViewed() ? View.VISIBLE : View.INVISIBLE);
        // The first row hides the line above and the last row hides the line below. A list of one
        // row has both flags true, so both lines are hidden.
        lineAbove.setVisibility(bound.isFirst() ? View.INVISIBLE : View.VISIBLE);
        lineBelow.setVisibility(bound.isLast() ? View.INVISIBLE : View.VISIBLE);
        getRoot().setOnClickListener(view -> bound.onClick());
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id is accepted, and a value that is not a MaterialViewHolder throws
        // ClassCastException.
        item = (MaterialViewHolder) value;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
