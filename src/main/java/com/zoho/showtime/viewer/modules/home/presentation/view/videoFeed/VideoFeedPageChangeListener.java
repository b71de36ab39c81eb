/*
 * Tells the grid whether its video views are on screen, driven by the paging events of a
 * ViewPager2. On each scroll-state change it reports true while the pager moves, and the grid's
 * own isVideoShowing once it is idle. When it becomes idle it also posts a DispatchRunnable2 to
 * the pager. On page selection it first forwards the position to the grid's onPageSelected
 * callback, then reports by item type: false for a missing item or an EmptyItem, true for
 * ActiveSpeakerView or VideoFeedList, and nothing for any other type. Debug logging runs only when
 * DebugFlags.enabled is set.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import unnamed.Analytics;
import unnamed.AppGlobals;
import kotlin.collections.CollectionsKt;
import unnamed.DebugFlags;
import unnamed.DispatchRunnable2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VideoFeedPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Source of the pager, the adapter and both nullable callbacks; it is read again on every
     * event, so replaced callbacks take effect at once.
     */
    public final VideoFeedGridView gridView;

    public VideoFeedPageChangeListener(VideoFeedGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // True during any drag or settle, and true when idle only if the grid already shows video.
        boolean isEmptyViewShowing = state != ViewPager2.SCROLL_STATE_IDLE || this.gridView.isVideoShowing();
        VideoFeedGridView videoFeedGridView = this.gridView;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // An unset analytics throws here, but the catch below swallows it, so only the
                    // log line is lost.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(videoFeedGridView.getClass().getSimpleName() + ":" + System.identityHashCode(videoFeedGridView));
                String str;
                // Any other state is logged as unknown.
                if (state != ViewPager2.SCROLL_STATE_IDLE) {
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        str = "SCROLL_STATE_DRAGGING";
                    } else if (state != ViewPager2.SCROLL_STATE_SETTLING) {
                        str = "STATE_UNKNOWN";
                    } else {
                        str = "SCROLL_STATE_SETTLING";
                    }
                } else {
                    str = "SCROLL_STATE_IDLE";
                }
                analytics.logDebug(sb.toString(), "onPageScrollStateChanged() called with: state = [" + str + "], isVideoViewsShowingNow: " + isEmptyViewShowing);
            } catch (Exception e) {
                // Debug logging must never break paging.
            }
        }
        // The callback is nullable; when it is unset the state is computed but reported to no one.
        Function1<Boolean, Unit> videoViewShowingCallback = this.gridView.getVideoViewShowingCallback();
        if (videoViewShowingCallback != null) {
            videoViewShowingCallback.invoke(isEmptyViewShowing);
        }
        // A state of 0 is SCROLL_STATE_IDLE. Posting the runnable queues it on the pager's message
        // queue, so it runs after this callback returns rather than in the middle of the
        // scroll-state dispatch.
        if (state == 0) {
            gridView.getViewPager().post(new DispatchRunnable2(this.gridView, 20));
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // The position goes out before the item is checked, so every selection is forwarded
        // whatever its item type.
        Function1<Integer, Unit> onPageSelected = this.gridView.getOnPageSelected();
        if (onPageSelected != null) {
            onPageSelected.invoke(Integer.valueOf(position));
        }
        List<VideoFeedItem> currentList = this.gridView.adapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
        // getOrNull gives null for an out-of-range position instead of throwing. For example,
        // position 5 in a 3-item list is treated like an EmptyItem.
        VideoFeedItem item = CollectionsKt.getOrNull(currentList, position);
        if (item == null || (item instanceof VideoFeedItem.EmptyItem)) {
            VideoFeedGridView videoFeedGridView = this.gridView;
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logDebug(videoFeedGridView.getClass().getSimpleName() + ":" + System.identityHashCode(videoFeedGridView), "onPageSelected() called with: MaterialView in position = [" + position + "]");
                } catch (Exception e) {
                    // Debug logging must never break paging.
                }
            }
            // Empty or missing pages hold no video, so false is reported without consulting the
            // grid.
            Function1<Boolean, Unit> videoViewShowingCallback = this.gridView.getVideoViewShowingCallback();
            if (videoViewShowingCallback != null) {
                videoViewShowingCallback.invoke(false);
                return;
            }
            return;
        }
        boolean z = item instanceof VideoFeedItem.ActiveSpeakerView;
        // Reduces to returning unless the item is an ActiveSpeakerView or a VideoFeedList. Any
        // other item type leaves the callback uncalled, so the last reported value stands.
        if (!z && (z || !(item instanceof VideoFeedItem.VideoFeedList))) {
            return;
        }
        VideoFeedGridView videoFeedGridView2 = this.gridView;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(videoFeedGridView2.getClass().getSimpleName() + ":" + System.identityHashCode(videoFeedGridView2), "onPageSelected() called with: VideoFeedList in position = [" + position + "]");
            } catch (Exception e) {
                // Debug logging must never break paging.
            }
        }
        // Both video page types count as showing video, regardless of scroll state.
        Function1<Boolean, Unit> videoViewShowingCallback2 = this.gridView.getVideoViewShowingCallback();
        if (videoViewShowingCallback2 != null) {
            videoViewShowingCallback2.invoke(true);
        }
    }
}
