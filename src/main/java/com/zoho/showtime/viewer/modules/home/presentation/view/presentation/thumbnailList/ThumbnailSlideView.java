/*
 * A thumbnail cell built from the presentation_thumbnail_item layout, which each constructor
 * inflates straight into this ConstraintLayout and keeps as binding, giving the adapter access to
 * the thumbnail image, the presenting-slide label and the selection marker. applyRatio resets the
 * thumbnail's dimension ratio, and the adapter calls it on every bind so a recycled view takes the
 * current ratio.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.zoho.showtime.viewer.R;

import unnamed.ExtensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemPresentationBinding;

public final class ThumbnailSlideView extends ConstraintLayout {
    public final ItemPresentationBinding binding;

    public ThumbnailSlideView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
        LayoutInflater inflater = ExtensionUtilsKt.getLayoutInflater(this);
        // Attaching to this view makes it the parent of the inflated content, so the binding's
        // views live inside this cell.
        ItemPresentationBinding inflatedBinding = (ItemPresentationBinding) DataBindingUtil.inflate(inflater, R.layout.presentation_thumbnail_item, this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, this, true)");
        this.binding = inflatedBinding;
    }

    public final ItemPresentationBinding getBinding() {
        return this.binding;
    }

    public ThumbnailSlideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        LayoutInflater inflater = ExtensionUtilsKt.getLayoutInflater(this);
        ItemPresentationBinding inflatedBinding = (ItemPresentationBinding) DataBindingUtil.inflate(inflater, R.layout.presentation_thumbnail_item, this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, this, true)");
        this.binding = inflatedBinding;
    }

    public final void applyRatio(String ratio) {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the constraints currently on this layout, so applying the set changes
        // only the thumbnail's ratio and keeps the rest.
        constraintSet.clone(this);
        View view = this.binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(view, "binding.thumbnail");
        constraintSet.setDimensionRatio(view.getId(), ratio);
        constraintSet.applyTo(this);
    }
}
