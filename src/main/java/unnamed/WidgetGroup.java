/*
 * A ConstraintWidget that keeps its own children in a growable array, with count marking how many
 * slots are in use. add, clear and copy maintain that array. forEachChild visits every child
 * directly, then hands each one to WidgetTraversal.traverse.
 */
package unnamed;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.WidgetContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget implements WidgetContainer {
    public int count = 0;
    public ConstraintWidget[] items = new ConstraintWidget[4];

    @Override
    public final void add(ConstraintWidget constraintWidget) {
        // Null and the group itself are ignored, so a group never holds itself directly.
        if (constraintWidget == this || constraintWidget == null) {
            return;
        }
        int i = this.count + 1;
        ConstraintWidget[] constraintWidgetArr = this.items;
        // Capacity doubles when full; e.g. the fifth add grows 4 slots to 8.
        if (i > constraintWidgetArr.length) {
            this.items = Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
        }
        ConstraintWidget[] constraintWidgetArr2 = this.items;
        int i2 = this.count;
        constraintWidgetArr2[i2] = constraintWidget;
        this.count = i2 + 1;
    }

    @Override
    public final void clear() {
        this.count = 0;
        // The array keeps its capacity; the slots are nulled.
        Arrays.fill(this.items, null);
    }

    @Override
    public void copy(ConstraintWidget constraintWidget, HashMap<ConstraintWidget, ConstraintWidget> hashMap) {
        super.copy(constraintWidget, hashMap);
        WidgetGroup widgetGroup = (WidgetGroup) constraintWidget;
        this.count = 0;
        int i = widgetGroup.count;
        for (int i2 = 0; i2 < i; i2++) {
            // Each child maps to its copy through hashMap. A child with no copy maps to null, and
            // add skips it.
            add(hashMap.get(widgetGroup.items[i2]));
        }
    }

    public final void forEachChild(ArrayList<WidgetVisitor> arrayList, int i, WidgetVisitor visitor) {
        for (int i2 = 0; i2 < this.count; i2++) {
            visitor.visit(this.items[i2]);
        }
        for (int i3 = 0; i3 < this.count; i3++) {
            WidgetTraversal.traverse(this.items[i3], i, arrayList, visitor);
        }
    }

    @Override
    public void reset() {
    }
}
