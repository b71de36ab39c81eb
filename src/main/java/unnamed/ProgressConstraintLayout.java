/*
 * Constraint-layout helper that reads two boolean flags from XML attributes and stores a progress
 * value. Its four callbacks a through d have empty bodies. setProgress stores the value and, when
 * p is positive, rebuilds the view array from the parent ConstraintLayout and keeps it in views;
 * otherwise it loops over the parent's children.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressConstraintLayout extends androidx.constraintlayout.widget.a implements MotionLayout.h {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public float progress;
    public View[] views;

    protected ProgressConstraintLayout() {
        super(null);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void m(AttributeSet attributeSet) {
        super.m(attributeSet);
        if (attributeSet != null) {
            // Attributes come from the MOTION_HELPER styleable: index 1 sets primaryFlag and index
            // 0 sets secondaryFlag. Each uses the current value as its default, so a missing
            // attribute leaves the flag unchanged.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.MOTION_HELPER);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.primaryFlag = obtainStyledAttributes.getBoolean(index, this.primaryFlag);
                } else if (index == 0) {
                    this.secondaryFlag = obtainStyledAttributes.getBoolean(index, this.secondaryFlag);
                }
            }
            // recycle hands the TypedArray back to the framework, so it must not be read
            // afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (this.p > 0) {
            // The parent must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] viewArr = this.u;
            // A new array is made only when it is missing or its length differs from p, so
            // repeated calls with the same p reuse it.
            if (viewArr == null || viewArr.length != this.p) {
                this.u = new View[this.p];
            }
            for (int i = 0; i < this.p; i++) {
                this.u[i] = constraintLayout.e(this.o[i]);
            }
            // From here on, views and u refer to the same array.
            this.views = this.u;
            for (int i2 = 0; i2 < this.p; i2++) {
                View view = this.views[i2];
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i3 = 0; i3 < childCount; i3++) {
            boolean isHelper = viewGroup.getChildAt(i3) instanceof ProgressConstraintLayout;
        }
    }
}
