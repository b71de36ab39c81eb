/*
 * Adapter for a list of materials, each paired with a Boolean, that uses one item layout and
 * builds a MaterialViewHolder per position. Each holder receives the context, a 1-based position
 * label, its pair, whether it is first or last, and the selection callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;

import android.content.Context;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.Material;

import java.util.Collections;
import java.util.List;

public final class MaterialListAdapter extends ItemBindingAdapter {
    public final Context context;
    public final List<Pair<Material, Boolean>> materials;
    public final Function1<String, Unit> onMaterialSelected;

    @Override
    public final int getItemCount() {
        return this.materials.size();
    }

    @Override
    public final int getLayoutResId(int i) {
        return R.layout.material_list_item;
    }

    /** An empty list, shown until the materials are known. */
    public MaterialListAdapter() {
        this(null, Collections.<Pair<Material, Boolean>>emptyList(), null);
    }

    public MaterialListAdapter(Context context, List<Pair<Material, Boolean>> materials, Function1<? super String, Unit> onMaterialSelected) {
        this.context = context;
        this.materials = materials;
        this.onMaterialSelected = (Function1<String, Unit>) onMaterialSelected;
    }

    @Override
    public final Object getItem(int i) {
        Context context = this.context;
        // The label is 1-based, so position 0 shows "1".
        String valueOf = String.valueOf(i + 1);
        Pair<Material, Boolean> pair2 = this.materials.get(i);
        boolean isLast = false;
        boolean isFirst = i == 0;
        // With a single item, position 0 is both first and last.
        if (i + 1 == getItemCount()) {
            isLast = true;
        }
        return new MaterialViewHolder(context, valueOf, pair2, isFirst, isLast, this.onMaterialSelected);
    }
}
