/*
 * Holds one video view and moves it between two parents from the inflated zoom layout binding: the
 * overlay inside the zoom layout when zoom is enabled, and the plain container otherwise.
 * refreshVideoPlacement applies zoomEnabled to the zoom layout, shows one of the two parents and
 * hides the other, then reparents videoView. setZoomEnabled calls it; code that assigns videoView
 * directly has to call it afterwards. Tap and zoom listeners are passed on to the zoom layout.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import unnamed.AlwaysFalseFunction;
import unnamed.ExtensionUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.ViewVisibilityKt;
import unnamed.ZoomLayoutBinding;

@SuppressWarnings("NullableProblems")
public final class VideoViewContainer extends FrameLayout {
    public final ZoomLayoutBinding binding;
    public View videoView;
    public boolean zoomEnabled;
    /**
     * The default set in the constructor is not passed to the zoom layout. Only a value given to
     * setSingleTapListener reaches it.
     */
    public Function0<Boolean> singleTapListener;

    public VideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        LayoutInflater inflater = ExtensionUtilsKt.getLayoutInflater(this);
        // Inflated with attachment (true), so the zoom layout, container and overlay are children
        // of this view as soon as the constructor returns.
        binding = ZoomLayoutBinding.inflate(inflater, this, true);
        singleTapListener = (Function0<Boolean>) (Function0) AlwaysFalseFunction.INSTANCE;
    }

    public final void refreshVideoPlacement() {
        binding.zoomLayout.setZoomEnabled(zoomEnabled);
        // Zoom is reset on every refresh, so switching modes drops any current zoom.
        binding.zoomLayout.resetZoom();

        DoubleTapZoomLayout zoomLayout = binding.zoomLayout;
        Intrinsics.checkNotNullExpressionValue(zoomLayout, "binding.videoZoomLayout");
        if (zoomEnabled) {
            ViewVisibilityKt.show(zoomLayout);
        } else {
            ViewVisibilityKt.hide(zoomLayout);
        }

        FrameLayout container = binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "binding.videoContainer");
        if (zoomEnabled) {
            ViewVisibilityKt.hide(container);
        } else {
            ViewVisibilityKt.show(container);
        }

        View videoView = this.videoView;
        // Without a video view, only zoom settings and visibility change.
        if (videoView == null) {
            return;
        }

        if (zoomEnabled) {
            // The container is cleared first. If the video was in it, the video now has no parent,
            // so the check below fails and the video moves to the overlay.
            binding.container.removeAllViews();
            if (Intrinsics.areEqual(videoView.getParent(), binding.overlay)) {
                return;
            }

            // A view that still has a parent cannot be added to another one, so it is detached
            // first. Clearing the overlay leaves the video as its only child.
            ExtensionUtilsKt.removeFromParent(videoView);
            binding.overlay.removeAllViews();
            ViewGroup overlay = binding.overlay;
            Intrinsics.checkNotNullExpressionValue(overlay, "binding.videoZoomStub");
            overlay.addView(videoView);
        } else {
            // The same steps mirrored: the overlay is cleared, and the video returns to the
            // container unless it is already there.
            binding.overlay.removeAllViews();
            if (Intrinsics.areEqual(videoView.getParent(), binding.container)) {
                return;
            }

            ExtensionUtilsKt.removeFromParent(videoView);
            binding.container.removeAllViews();
            ViewGroup videoContainer = binding.container;
            Intrinsics.checkNotNullExpressionValue(videoContainer, "binding.videoContainer");
            videoContainer.addView(videoView);
        }
    }

    public final void setSingleTapListener(Function0<Boolean> singleTapListener) {
        Intrinsics.checkNotNullParameter(singleTapListener, "value");
        this.singleTapListener = singleTapListener;
        binding.zoomLayout.setSingleTapListener(singleTapListener);
    }

    public final Function0<Boolean> getSingleTapListener() {
        return singleTapListener;
    }

    public final View getVideoView() {
        return videoView;
    }

    public final void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        refreshVideoPlacement();
    }

    public final void resetZoom() {
        binding.zoomLayout.resetZoom();
    }

    /**
     * Adapts the callback so that the zoom layout receives a function returning Unit, passing each
     * zoom state through unchanged.
     */
    public final void setZoomListener$viewer_base_release(Function1<? super Boolean, Unit> zoomListener) {
        Intrinsics.checkNotNullParameter(zoomListener, "zoomListener");
        binding.zoomLayout.setZoomListener$viewer_base_release(isZoomed -> { zoomListener.invoke(isZoomed); return kotlin.Unit.INSTANCE; });
    }
}
