/*
 * A RecyclerView that, outside edit mode and while applyMaxHeight is true, measures itself with
 * its height capped at 150dp. A true applyMaxHeight means list content taller than 150dp scrolls
 * inside that height.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewerSessionManager;

public final class VmRecyclerView extends RecyclerView {
    public boolean applyMaxHeight = true;

    public VmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        if (!isInEditMode() && applyMaxHeight) {
            // The incoming height spec is replaced entirely, so the parent's own height constraint
            // is ignored here. At density 2.0, the cap is 300px and content shorter than that
            // keeps its own height.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(ViewerSessionManager.INSTANCE.dpToPx(getContext(), 150f), MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    public final boolean getApplyMaxHeight() {
        return applyMaxHeight;
    }

    /**
     * This setter does not request a layout; the new value applies at the next measure.
     */
    public final void setApplyMaxHeight(boolean applyMaxHeight) {
        this.applyMaxHeight = applyMaxHeight;
    }
}
