/*
 * Binds the slide thumbnail list: each SlideData row becomes a ThumbnailSlideView sized to the
 * shared aspect ratio, marked when it is the slide being presented, outlined when it is the
 * selected position, and, for non-current slides, loaded with a thumbnail image fetched by Glide.
 * Selection is a single index; every change goes through setSelectedPosition, which rebinds the
 * old and new rows and then fires onSelectionChanged. talkResourceId must be set before any row is
 * bound, since binding builds image URLs from it.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import unnamed.CompletionCallback;
import unnamed.ExtensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThumbnailClickListener;
import kotlin.Unit;
import unnamed.ViewVisibilityKt;

public final class ThumbnailAdapter extends ListAdapter<SlideData, ThumbnailAdapter.ThumbnailViewHolder> {
    /**
     * Stays -1 until setPendingPosition is called; negative values are stored but leave the
     * selection alone.
     */
    public int pendingPosition = -1;
    /**
     * Width to height ratio passed to each view's applyRatio on every bind.
     */
    public String ratio = "4:3";
    public String talkResourceId;
    /**
     * Starts at 0, so the first row shows as selected before any selection call.
     */
    public int selectedPosition;
    public final CompletionCallback<Unit> onSelectionChanged;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onSlideClicked;

    public ThumbnailAdapter(CompletionCallback<Unit> completionCallback) {
        super(new SlideData.SlideDiffCallback());
        this.onSelectionChanged = completionCallback;
    }

    public final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        // Both rows are notified so the old one drops its outline and the new one gains it; with
        // equal positions the same row is simply notified twice.
        notifyItemChanged(previous);
        notifyItemChanged(position);
        this.onSelectionChanged.onComplete();
    }

    /** The selection under the names the click listener and the presentation use. */
    public final void selectItem(int position) {
        setSelectedPosition(position);
    }

    /**
     * Another name for setSelectedPosition, with the same notifications and callback.
     */
    public final void updateSelectedPosition(int position) {
        setSelectedPosition(position);
    }

    public final void setPendingPosition(int position) {
        this.pendingPosition = position;
        // Example: setPendingPosition(2) records 2 and selects row 2; setPendingPosition(-1) only
        // records -1.
        if (position >= 0) {
            setSelectedPosition(position);
        }
    }

    public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ThumbnailSlideView slideView;

        public ThumbnailViewHolder(ThumbnailSlideView thumbnailSlideView) {
            super(thumbnailSlideView);
            this.slideView = thumbnailSlideView;
        }
    }

    @Override
    public final void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        ThumbnailSlideView slideView = holder.slideView;
        SlideData slideData = getItem(position);
        String talkResourceId = this.talkResourceId;
        Intrinsics.checkNotNull(talkResourceId);
        String slideId = slideData.getSlideId();
        boolean isCurrentSlide = slideData instanceof SlideData.CurrentSlideData;
        // Selection is by adapter position, so it follows the row index, not the slide id, when
        // the list changes.
        boolean isSelected = this.selectedPosition == position;
        String ratio = this.ratio;
        Intrinsics.checkNotNullParameter(slideId, "slideId");
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        slideView.applyRatio(ratio);
        TextView presentingSlideText = slideView.binding.presentingSlideText;
        Intrinsics.checkNotNullExpressionValue(presentingSlideText, "binding.presentingSlideText");
        if (isCurrentSlide) {
            ViewVisibilityKt.show(presentingSlideText);
        } else {
            ViewVisibilityKt.hide(presentingSlideText);
        }
        View selectedView = slideView.binding.selected;
        Intrinsics.checkNotNullExpressionValue(selectedView, "binding.selected");
        if (isSelected) {
            ViewVisibilityKt.show(selectedView);
        } else {
            ViewVisibilityKt.hide(selectedView);
        }
        // Only slides other than the current one load a thumbnail image from the server.
        if (!isCurrentSlide) {
            String serverUrl = ApiUrls.showtimeUrl;
            Intrinsics.checkNotNullExpressionValue(serverUrl, "showtimeServerUrl");
            Uri uri = Uri.parse(serverUrl);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            // Example: with talkResourceId r1 and slideId s5 the URL ends in the viewer prefix
            // followed by thumbnail/talkResource/r1/s5.png; appendPath encodes each segment, while
            // the prefix is appended already encoded.
            String thumbnailUrl = uri.buildUpon().appendEncodedPath(ApiUrls.INSTANCE.getViewerPrefix())
                    .appendPath("thumbnail").appendPath("talkResource").appendPath(talkResourceId).appendPath(slideId + ".png").build()
                    .toString();
            Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "showtimeServerUrl\n      \u2026)\n            .toString()");
            Activity activity = ExtensionUtilsKt.findActivity(slideView.binding.getRoot().getContext());
            Intrinsics.checkNotNull(activity);
            // No image load is started for a view whose host activity is already destroyed.
            if (!activity.isDestroyed()) {
                Glide.with(slideView.binding.thumbnail).load(thumbnailUrl).into(slideView.binding.thumbnail);
            }
        }
        // A fresh listener is attached on every bind, capturing this holder and this row's data.
        slideView.setOnClickListener(new ThumbnailClickListener(this, holder, slideData));
    }

    @Override
    public final ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The margin_8 dimension spaces neighbouring thumbnails horizontally.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dimensionPixelOffset = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_8);
        marginLayoutParams.setMarginStart(dimensionPixelOffset);
        marginLayoutParams.setMarginEnd(dimensionPixelOffset);
        ThumbnailSlideView thumbnailSlideView = new ThumbnailSlideView(parent.getContext());
        thumbnailSlideView.setLayoutParams(marginLayoutParams);
        return new ThumbnailViewHolder(thumbnailSlideView);
    }
}
